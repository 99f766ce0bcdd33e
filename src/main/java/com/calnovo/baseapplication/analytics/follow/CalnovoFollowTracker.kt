/*
 * Reports follow and unfollow actions to an EventTracker. Each ResourceType becomes a
 * string-resource action id plus a SparseArray of parameters keyed by string-resource ids. Both
 * public methods build their parameters the same way and differ only in the action id they send.
 */
package com.calnovo.baseapplication.analytics.follow

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.model.ResourceType

class CalnovoFollowTracker(private val calnovoAnalyticsRepository: EventTracker) : FollowTracker {

    override fun trackFollowItem(type: ResourceType, resourceId: Int) {
        calnovoAnalyticsRepository.trackAction(
            mapTypeToFollowAction(type),
            mapTypeToParams(type, resourceId)
        )
    }

    override fun trackUnfollowItem(type: ResourceType, resourceId: Int?) {
        calnovoAnalyticsRepository.trackAction(
            mapTypeToUnfollowAction(type),
            mapTypeToParams(type, resourceId)
        )
    }

    /**
     * This is an exhaustive when expression over the sealed ResourceType, so a new subtype will
     * not compile until it gets an action here and in the unfollow mapping.
     */
    private fun mapTypeToFollowAction(type: ResourceType): Int = when (type) {
        is ResourceType.PublicationResource -> R.string.an_action_follow_publication
    }

    private fun mapTypeToUnfollowAction(type: ResourceType): Int = when (type) {
        is ResourceType.PublicationResource -> R.string.an_action_unfollow_publication
    }

    /**
     * The source screen is always put. A publication then adds its name, category and the given
     * resourceId. Those last two go through toString, so a null categoryId or resourceId is sent
     * as the text "null", while a null sourceScreen or publicationName is stored as a null entry.
     */
    private fun mapTypeToParams(type: ResourceType, resourceId: Int?): SparseArray<String> =
        SparseArray<String>().apply {
            put(R.string.an_param_source_screen, type.sourceScreen)
            when (type) {
                is ResourceType.PublicationResource -> {
                    put(R.string.an_param_publication_name, type.publicationName)
                    put(R.string.an_param_category_id, type.categoryId.toString())
                    put(R.string.an_param_publication_id, resourceId.toString())
                }
            }
        }

}
