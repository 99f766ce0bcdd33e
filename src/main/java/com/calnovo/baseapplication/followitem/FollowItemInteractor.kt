package com.calnovo.baseapplication.followitem

import com.calnovo.baseapplication.model.FollowItemEntity
import com.calnovo.baseapplication.model.ResourceType

/**
 * Interactor that handles follow actions.
 */
interface FollowItemInteractor {
    /**
     * Add follow by issueId or publicationId.
     *
     * @param resourceType type of the item to be followed
     * @param resourceId   id of the item to be followed
     */
    suspend fun addFollowItem(resourceType: ResourceType, resourceId: Int): List<FollowItemEntity>

    /**
     * Delete follow.
     *
     * @param itemIds   ids of the follow items to delete
     * @param fromScreen resource type reported to the tracker
     * @param ids list of unfollowed resource ids; the first one is reported to the tracker.
     */
    suspend fun deleteFollowItem(
        itemIds: List<String>,
        fromScreen: ResourceType,
        ids: List<Int>? = null
    ): Boolean

    /**
     * Get the following status of the item.
     *
     * @param resourceId   id of the item.
     */
    suspend fun getFollowStatus(resourceType: ResourceType, resourceId: Int?): List<FollowItemEntity>
}
