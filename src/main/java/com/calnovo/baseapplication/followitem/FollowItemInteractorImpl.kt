/*
 * Adds, removes and looks up followed items through the newsstand network API, scoping every
 * request to the current newsstand id and the stored user id. The add and status calls turn each
 * returned item into a FollowItemEntity marked as followed, so an empty response gives an empty
 * list. Deletion sends item ids in throttled batches and then reports a single unfollow to the
 * tracker. No mutable state is shared between calls.
 */
package com.calnovo.baseapplication.followitem

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.analytics.follow.FollowTracker
import com.calnovo.baseapplication.model.FollowItemEntity
import com.calnovo.baseapplication.model.ResourceType
import com.calnovo.services.model.response.GenericResourceRequestDto
import kotlinx.coroutines.delay

/**
 * Implementation of FollowItemInteractor.
 *
 * @param newsstandsService       service that handle Follow items from network.
 * @param newsstandsDatabaseRepository repository that provides the current newsstand.
 */
class FollowItemInteractorImpl constructor(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val userManagerRepository: UserPreferences,
    private val followItemTracker: FollowTracker
) : FollowItemInteractor {

    override suspend fun addFollowItem(resourceType: ResourceType, resourceId: Int): List<FollowItemEntity> {
        val servicesResponse = newsstandsService.addFollowedItem(
            newsstandsDatabaseRepository.getCurrentNewsstand().id,
            userManagerRepository.getUserId(),
            listOf(GenericResourceRequestDto(resourceType.type, resourceId))
        )
        val followItemList = mutableListOf<FollowItemEntity>()
        // The tracker fires once per returned item, always with the requested type and id, so two
        // returned items log two follows and none logs nothing.
        servicesResponse.forEach {
            followItemTracker.trackFollowItem(resourceType, resourceId)
            followItemList.add(FollowItemEntity(it.id, it.resourceId, true))
        }
        return followItemList
    }

    override suspend fun deleteFollowItem(
        itemIds: List<String>,
        fromScreen: ResourceType,
        ids: List<Int>?
    ): Boolean {
        // Both ids are read once, so every batch in the loop targets the same newsstand and user.
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        val userId = userManagerRepository.getUserId()
        // Delete in batches of 50, pausing after each full batch
        itemIds.chunked(50).forEach { chunk ->
            newsstandsService.deleteFollowedItem(newsstandId, userId, chunk)
            // For 120 ids the chunks are 50, 50 and 20, with a 200 ms pause after each of the
            // first two. For exactly 100 ids the pause also follows the last chunk.
            if (chunk.size >= 50) delay(THROTTLE_DELAY_BETWEEN_REQUEST)
        }
        // Only one unfollow is tracked however many items were deleted, and the id is null when
        // ids is null or empty.
        followItemTracker.trackUnfollowItem(fromScreen, ids?.firstOrNull())
        return true
    }

    override suspend fun getFollowStatus(resourceType: ResourceType, resourceId: Int?): List<FollowItemEntity> {
        val servicesResponse = newsstandsService.getFollowedItems(
            newsstandsDatabaseRepository.getCurrentNewsstand().id,
            userManagerRepository.getUserId(),
            resourceType.type,
            resourceId
        )
        val followItemList = mutableListOf<FollowItemEntity>()
        servicesResponse.forEach { followItemList.add(FollowItemEntity(it.id, it.resourceId, true)) }
        return followItemList
    }

    /**
     * Get following status in the item list.
     *
     * @param resourceType type of items in list
     * @param ids list with ids from into list
     * @return List with items follow status response
     */
    suspend fun getFollowStatusForList(resourceType: ResourceType, ids: List<Int>): List<FollowItemEntity> {
        // Each id costs one sequential request, and the newsstand and user are read again for each
        // one. An empty ids list makes no request.
        val followItemList = mutableListOf<FollowItemEntity>()
        ids.forEach {
            val resourceId = it
            val servicesResponse = newsstandsService.getFollowedItems(
                newsstandsDatabaseRepository.getCurrentNewsstand().id,
                userManagerRepository.getUserId(),
                resourceType.type,
                resourceId
            )
            servicesResponse.forEach { responseItem ->
                followItemList.add(FollowItemEntity(responseItem.id, responseItem.resourceId, true))
            }
        }
        return followItemList
    }

    private companion object {
        /**
         * The value is in milliseconds, the unit that delay takes.
         */
        const val THROTTLE_DELAY_BETWEEN_REQUEST = 200L
    }
}
