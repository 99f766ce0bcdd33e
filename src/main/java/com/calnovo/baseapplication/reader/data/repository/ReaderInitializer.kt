/*
 * Configures and starts the Calnovo reader SDK and routes the SDK's call-to-action callbacks back
 * into app screens and analytics. A lazily created CalnovoConfiguration.Builder collects feature
 * flags from the reader and app settings, the article sharer and three listeners.
 * addAnalyticTracker adds trackers to that same builder, and initializeReader builds it,
 * initializes CalnovoPro with API settings read from resources and points download notifications
 * at home screen tabs. The conversion-box and paywall-button listeners open the magazine profile
 * and log a CTA click, while the metered-banner listener picks a screen from the paywall type.
 * setThankYouCallbackAction needs CalnovoPro to be initialized already.
 */
package com.calnovo.baseapplication.reader.data.repository

import android.content.Intent
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.sew.news.R
import com.calnovo.baseapplication.domain.SharingInteractor
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.reader.contract.ReaderContract
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import app.analytics.Analytics
import app.analytics.port.Tracker
import app.paywall.PaywallType
import app.paywall.PaywallTypeProvider
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import f.k.d.c.ui.TextUtils
import app.sharing.model.Sharer
import java.util.HashMap

/**
 * Initializer of the Reader.
 */
class ReaderInitializer(
    internal val application: ComponentApplication,
    private val userManagerRepository: UserPreferences,
    internal val readerConfigurationRepository: ReaderSettings,
    internal val configurationRepository: ConfigurationRepository,
    internal val resourcesRepository: ResourceProvider,
    private val sharingRepositoryInteractor: SharingInteractor,
    private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null,
) : ReaderContract {

    /**
     * Opens the home screen with the tab extra set to the read menu item; each call builds a new
     * Intent, so each download notification gets its own instance.
     */
    private fun getLibraryIntent(): Intent {
        val intent = Intent(application, HomeActivity::class.java)
        intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_read)
        return intent
    }

    /**
     * Same as getLibraryIntent, but it selects the account menu item; it is used only for the
     * paused-on-mobile-data notification.
     */
    private fun getProfileIntent(): Intent {
        val intent = Intent(application, HomeActivity::class.java)
        intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_account)
        return intent
    }

    /**
     * Created on first access and then shared, so the settings passed here are read once, at that
     * moment. addAnalyticTracker and initializeReader work on this one builder, so a tracker added
     * before initializeReader is on the builder when build() runs.
     */
    val readerConfiguration: CalnovoConfiguration.Builder by lazy {
        CalnovoConfiguration.Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(configurationRepository.isPdfModeEnable())
            .enableTextMode(configurationRepository.isTextModeEnable())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction(CalnovoConfiguration.ConversionBoxListener { _, information, openReader ->
                startMagazineProfileFromConvertBox(
                    information.issueId, information.publicationId, openReader,
                )
                // Logged after the profile screen has been started. Paywall is false here, the
                // featured flag comes from the article information, and openReader decides the
                // recorded destination screen.
                trackClickCTAArticleReader(
                    information.publicationId, information.issueId, information.id,
                    information.title, information.publicationName,
                    resourcesRepository.getFormattedString(
                        R.string.an_screen_article_reader,
                    ), openReader, false, information.isFeaturedArticle,
                )
            })
            .enablePaywallConversionButtonAction(CalnovoConfiguration.PaywallConversionButtonListener { _, information ->
                startMagazineProfileFromConvertBox(
                    information.issueId, information.publicationId, false,
                )
                // The paywall button never asks to open the reader, so the event records the issue
                // profile as destination, with paywall true and featured false.
                trackClickCTAArticleReader(
                    information.publicationId, information.issueId, information.id, information.title,
                    information.publicationName, resourcesRepository.getFormattedString(
                        R.string.an_screen_article_reader,
                    ), false, true, false,
                )
            })
            .enableMeteredPaywallBannerAction(CalnovoConfiguration.MeteredPaywallBannerActionListener { _, publicationId, issueId ->
                val typeOfPaywall = PaywallTypeProvider().getPaywallType(
                    configurationRepository,
                )
                // The paywall type is worked out again from the current configuration on every
                // banner tap; a type that is neither issue profile nor subscription does nothing.
                if (typeOfPaywall is PaywallType.IssueProfileType) {
                    startMagazineProfileFromMeteredPaywallConvertBox(issueId, publicationId)
                } else if (typeOfPaywall is PaywallType.SubscriptionType) {
                    startAycrSubscriptionPage(issueId, publicationId)
                }
            })
    }

    /**
     * The branches are checked in order: with single and explore articles shareable, a non-empty latest news URL and no
     * Branch.io gives the link sharer, and an empty latest news URL gives the default sharer. A
     * non-empty latest news URL with Branch.io enabled also yields null.
     */
    internal fun getShareArticleListener(): Sharer? {
        // A sharer is only returned when single and explore articles can be shared, otherwise null.
        return when {
            // Both branches repeat the two share checks, so each configuration getter can be
            // called twice in one call.
            configurationRepository.canShareSingleArticle() && configurationRepository.canShareExploreArticle() &&
                configurationRepository.getLatestNewsUrl().isNotEmpty() && !configurationRepository.hasBranchIo() ->
                sharingRepositoryInteractor.sharingRepository.getSecondarySharer()
            configurationRepository.canShareSingleArticle() && configurationRepository.canShareExploreArticle() &&
                configurationRepository.getLatestNewsUrl().isEmpty() ->
                sharingRepositoryInteractor.sharingRepository.getSharer()
            else -> null
        }
    }

    /**
     * Arguments go in this order: client id, client secret, newsstand id, application id, project
     * id, host. Only the first two string resources are passed through TextUtils.decode. The
     * newsstand id is read from user preferences at the moment this runs.
     */
    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration {
        return CalnovoApiConfiguration(
            TextUtils.decode(resourcesRepository.getFormattedString(R.string.zenith_client_id)),
            TextUtils.decode(resourcesRepository.getFormattedString(R.string.zenith_client_secret)),
            userManagerRepository.getNewsstandId(),
            resourcesRepository.getInt(R.integer.zenith_application_id),
            resourcesRepository.getInt(R.integer.zenith_project_id),
            resourcesRepository.getFormattedString(R.string.zenith_host)
        )
    }

    internal fun startAycrSubscriptionPage(issueId: Int, publicationId: Int) {
        val intent = Intent()
        // The target activity is named by a string, not a class reference, so renaming or moving
        // that class is not caught at compile time and fails only when this method starts it.
        intent.setClassName(
            application,
            "com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivity"
        )
        // The context here is the application, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context; the two profile
        // starters below add it for the same reason.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXTRA_ISSUE_ID", issueId)
        intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
        application.startActivity(intent)
    }

    internal fun startMagazineProfileFromConvertBox(
        issueId: Int, publicationId: Int, openReader: Boolean,
    ) {
        // The IssueItem carries only the issue and publication ids; its other three fields are
        // null.
        val answerIntent = Intent(application, MagazineProfileActivity::class.java)
        answerIntent.putExtra(
            "EXTRA_ISSUE_VIEW",
            IssueItem(issueId, publicationId, null, null, null)
        )
        // Added only when the reader is requested; otherwise the extra is left out rather than set
        // to false.
        if (openReader) answerIntent.putExtra("EXTRA_OPEN_READER", true)
        answerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(answerIntent)
    }

    /**
     * Like startMagazineProfileFromConvertBox with openReader false, but it also marks the
     * intent's origin as the article-counter CTA.
     */
    internal fun startMagazineProfileFromMeteredPaywallConvertBox(
        issueId: Int,
        publicationId: Int,
    ) {
        val answerIntent = Intent(application, MagazineProfileActivity::class.java)
        answerIntent.putExtra(
            "EXTRA_ISSUE_VIEW",
            IssueItem(issueId, publicationId, null, null, null)
        )
        answerIntent.putExtra(
            "EXTRA_PARAM_ORIGIN",
            resourcesRepository.getFormattedString(R.string.zsdk_an_value_sourcescreen_article_counter_cta)
        )
        answerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(answerIntent)
    }

    /**
     * Builds one click event whose parameter names and screen names all come from string
     * resources. Ids and booleans are turned into strings, and null names or source screen are
     * stored as null. For example, a paywall-button tap records paywall "true", featured "false"
     * and the issue profile as destination.
     */
    internal fun trackClickCTAArticleReader(
        publicationId: Int, issueId: Int, articleId: Int,
        articleName: String?, publicationName: String?, sourceScreen: String?,
        openReader: Boolean, paywall: Boolean, featuredArticle: Boolean,
    ) {
        val eventParamValues = HashMap<String, String?>()
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_publication_id)] = publicationId.toString()
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_issue_id)] = issueId.toString()
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_article_id)] = articleId.toString()
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_article_name)] = articleName
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_publication_name)] = publicationName
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_source_screen)] = sourceScreen
        if (openReader) {
            eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_dest_screen)] = resourcesRepository.getFormattedString(R.string.an_screen_issue_reader)
        } else {
            eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_dest_screen)] = resourcesRepository.getFormattedString(R.string.an_screen_issue_profile)
        }
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_paywall)] = paywall.toString()
        eventParamValues[resourcesRepository.getFormattedString(R.string.an_param_featured_article)] = featuredArticle.toString()
        Analytics.logEvent(resourcesRepository.getFormattedString(R.string.an_click_cta), eventParamValues)
    }

    override fun addAnalyticTracker(tracker: Tracker) {
        readerConfiguration.addTracker(tracker)
    }

    /**
     * CalnovoPro must be initialized before sdk() is used below and before setThankYouCallbackAction
     * is called.
     */
    override fun initializeReader() {
        // Both arguments are evaluated here, so the SDK receives the builder in whatever state it
        // has at this call.
        CalnovoPro.initialize(
            application,
            getCalnovoApiConfiguration(),
            readerConfiguration.build(),
            firebaseNaturalLanguage,
        )
        // Initialize our download notifications
        CalnovoPro.sdk().engine.downloadCompletedPendingIntent = getLibraryIntent()
        // Completed, error, progress and no-internet-pause notifications all open the library tab;
        // only the mobile-data pause opens the account tab.
        CalnovoPro.sdk().engine.downloadErrorPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadProgressPendingIntent = getLibraryIntent()
        CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent = getProfileIntent()
        CalnovoPro.sdk().engine.downloadPausedNoInternetPendingIntent = getLibraryIntent()
    }

    /**
     * The SDK receives a lambda that passes each issue identifier on to action, together with the
     * archive_this_issue and archived_successfully string resources.
     */
    override fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(
            R.string.archive_this_issue,
            { action(it) }, R.string.archived_successfully
        )
    }
}
