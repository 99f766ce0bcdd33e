/*
 * Builds string-to-string parameter maps that describe an issue and its reading mode, and logs
 * three reader events with them: closing, opening and search.
 * getIssueInformationRelatedTrackParams makes a base map of the publication and issue ids.
 * getIssueInformationRelatedTrackParamsWithReadingMode adds a reading mode worked out by
 * getReaderModeStringFrom. Each track method starts from that map, puts more entries, then calls
 * Analytics.logEvent with an event name read from resources. No state is kept between calls, since
 * every map is a new HashMap.
 */
package com.calnovo.sdk.presentation.analytics

import android.content.Context
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import app.analytics.Analytics

/**
 * Builds analytics parameter maps for reader events and sends them through Analytics. Every
 * key comes from a string resource, so the key names are set by resources, not by this code.
 */
class ReaderTrackerHelper {

    companion object {

        /**
         * Returns a fresh map with four entries: the publication id and issue id as decimal text,
         * and the publication and issue names as given. The return type is MutableMap so a caller
         * can add entries. Putting a key again replaces its value rather than adding a second one.
         */
        fun getIssueCompleteInformationRelatedTrackParams(context: Context,
                                                          issueInformation: IssueInformation): MutableMap<String, String> {
            val trackParams = HashMap<String, String>()
            trackParams[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation
                    .publicationId.toString()
            trackParams[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            trackParams[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            trackParams[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName
            return trackParams
        }

        /**
         * Holds only the two ids, with no names; the track methods add the names they send
         * themselves.
         */
        fun getIssueInformationRelatedTrackParams(context: Context,
                                                  issueInformation: IssueInformation): MutableMap<String, String> {
            val trackParams = HashMap<String, String>()
            trackParams[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation
                    .publicationId.toString()
            trackParams[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            return trackParams
        }

        /**
         * The reading-mode value comes from the issue's last reader mode, not from any mode a
         * caller holds.
         */
        fun getIssueInformationRelatedTrackParamsWithReadingMode(context: Context,
                                                                 issueInformation: IssueInformation): MutableMap<String, String> {
            val trackParams = getIssueInformationRelatedTrackParams(
                    context,
                    issueInformation
            )
            trackParams[context.getString(R.string.zsdk_an_param_reading_mode)] = getReaderModeStringFrom(
                    context,
                    issueInformation
            )
            return trackParams
        }

        // Reports PDF mode unless a non-PDF reader mode was used last
        fun getReaderModeStringFrom(context: Context, issueInformation: IssueInformation): String {
            val pdfReaderModeString = context.getString(R.string.zsdk_an_value_pdf_mode)
            val textReaderModeString = context.getString(R.string.zsdk_an_value_text_mode)
            // Both strings are read from resources on each call. The === check compares identity,
            // so it matches only the ReadMode.PDF instance itself.
            return if (issueInformation.lastReaderMode == null || issueInformation
                            .lastReaderMode === ReadMode.PDF
            ) pdfReaderModeString else textReaderModeString
        }

        fun trackActionReaderClosing(context: Context,
                                     issueInformation: IssueInformation,
                                     readMode: ReadMode) {
            // Two lines down, the helper's reading mode is replaced by readMode.toString(), so
            // this event reports the mode passed in, in its toString form. The final map holds the
            // publication id and name, the issue id, the reading mode and the finished-reading
            // value. Both ids are put again with the values they already had.
            val trackParams = getIssueInformationRelatedTrackParamsWithReadingMode(
                    context,
                    issueInformation
            )
            trackParams[context.getString(R.string.zsdk_an_param_reading_mode)] = readMode.toString()
            trackParams[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation
                    .publicationName
            trackParams[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            trackParams[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation
                    .publicationId.toString()
            trackParams[context.getString(R.string.zsdk_an_param_finished_reading)] = issueInformation
                    .isFinishedReading.toString()
            Analytics.logEvent(
                    context.getString(R.string.zsdk_an_action_reader_closing),
                    trackParams
            )
        }

        /**
         * The reading mode here stays the resource value derived from lastReaderMode. The map ends
         * with five entries: the two ids, the reading mode, and the publication and issue names.
         */
        fun trackActionReaderOpening(context: Context, issueInformation: IssueInformation) {
            val trackParams = getIssueInformationRelatedTrackParamsWithReadingMode(
                    context,
                    issueInformation
            )
            trackParams[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation
                    .publicationName
            trackParams[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            trackParams[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName.toString()
            trackParams[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation
                    .publicationId.toString()
            Analytics.logEvent(context.getString(R.string.zsdk_an_action_reader_opening), trackParams)
        }

        /**
         * Seven entries are sent: the two ids and the reading mode from the helper, both names,
         * the keyword as given, and the result count as decimal text; for example, 12 becomes
         * "12".
         */
        fun trackActionReaderSearch(context: Context,
                                    issueInformation: IssueInformation,
                                    keyword: String,
                                    numberResults: Int) {
            val trackParams = getIssueInformationRelatedTrackParamsWithReadingMode(
                    context,
                    issueInformation
            )
            trackParams[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation
                    .publicationName
            trackParams[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName
            trackParams[context.getString(R.string.zsdk_an_param_search_keyword)] = keyword
            trackParams[context.getString(R.string.zsdk_an_params_search_numresults)] = numberResults.toString()
            Analytics.logEvent(
                    context.getString(R.string.zsdk_an_action_reader_search),
                    trackParams
            )
        }
    }
}
