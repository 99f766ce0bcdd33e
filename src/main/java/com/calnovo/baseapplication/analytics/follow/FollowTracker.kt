/*
 * Contract for reporting follow and unfollow of a resource, where unfollow may lack an id.
 */
package com.calnovo.baseapplication.analytics.follow

import com.calnovo.baseapplication.model.ResourceType

interface FollowTracker {

    fun trackFollowItem(type: ResourceType, resourceId: Int)
    fun trackUnfollowItem(type: ResourceType, resourceId: Int?)

}
