/*
 * Contract for follow and unfollow analytics; only unfollow accepts a null item id.
 */
package app.follow

import app.magazine.FollowItemRequest

interface FollowAnalyticsTracker {
    fun trackFollowItem(resourceType: FollowItemRequest, itemId: Int)
    fun trackUnfollowItem(resourceType: FollowItemRequest, itemId: Int?)
}
