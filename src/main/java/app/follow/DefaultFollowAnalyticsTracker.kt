/*
 * Records follow and unfollow analytics for a FollowItemRequest. Each public method picks an
 * action resource id for the request subtype and passes it to the injected AnalyticsTracker,
 * together with a parameter array built by mapTypeToParams. Parameters are keyed by string
 * resource ids, not by text.
 */
package app.follow

import android.util.SparseArray
import com.audiencemedia.app2445.R
import analytics4.AnalyticsTracker
import app.magazine.FollowItemRequest
import javax.inject.Inject

class DefaultFollowAnalyticsTracker @Inject constructor(
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : FollowAnalyticsTracker {

    override fun trackFollowItem(resourceType: FollowItemRequest, itemId: Int) {
        val parameters = mapTypeToParams(resourceType, itemId)
        calnovoAnalyticsRepository.trackAction(mapTypeToFollowAction(resourceType), parameters)
    }

    override fun trackUnfollowItem(resourceType: FollowItemRequest, itemId: Int?) {
        val parameters = mapTypeToParams(resourceType, itemId)
        calnovoAnalyticsRepository.trackAction(mapTypeToUnfollowAction(resourceType), parameters)
    }

    /**
     * Adding a subtype to FollowItemRequest makes these when expressions non-exhaustive, so each
     * mapping method needs a new branch before the code compiles.
     */
    private fun mapTypeToFollowAction(type: FollowItemRequest): Int {
        return when(type) {
            is FollowItemRequest.FollowItemDeleteRequest -> R.string.an_action_follow_publication
        }
    }

    private fun mapTypeToUnfollowAction(type: FollowItemRequest): Int {
        return when(type) {
            is FollowItemRequest.FollowItemDeleteRequest -> R.string.an_action_unfollow_publication
        }
    }

    private fun mapTypeToParams(type: FollowItemRequest, itemId: Int?): SparseArray<String?> {
        val array = SparseArray<String?>()
        // The source screen is set for every request type, and the subtype branch below adds the
        // rest.
        array.put(com.calnovo.sdk.R.string.an_param_source_screen, type.sourceScreen)
        when(type) {
            is FollowItemRequest.FollowItemDeleteRequest -> {
                array.put(com.calnovo.sdk.R.string.an_param_publication_name, type.publicationName)
                array.put(com.calnovo.sdk.R.string.an_param_category_id, type.categoryId.toString())
                // A null itemId, which only trackUnfollowItem can pass, is stored as the text
                // "null".
                array.put(R.string.an_param_publication_id, itemId.toString())
            }
        }
        return array
    }
}
