/*
 * Captures what DefaultFollowAnalyticsTracker sends through a proxy AnalyticsTracker. It checks
 * the order of the follow and unfollow actions and the parameters of the first one.
 */
package app.follow

import android.app.Application
import android.util.SparseArray
import analytics4.AnalyticsTracker
import app.magazine.FollowItemRequest
import com.audiencemedia.app2445.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** J22: following and unfollowing a publication are tracked as two actions with its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultFollowAnalyticsTrackerTest {

    private val actions = mutableListOf<Pair<Int, SparseArray<*>>>()

    /**
     * The dynamic proxy records only trackAction calls. Every other method returns null, which
     * works only where the return type is void or an object; a primitive return would throw.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
        if (method.name == "trackAction") actions.add(args[0] as Int to args[1] as SparseArray<*>)
        null
    } as AnalyticsTracker

    @Test
    fun followAndUnfollowAreTrackedWithThePublication() {
        val tracker = DefaultFollowAnalyticsTracker(analytics)
        // One request serves both calls; its name and source screen appear among the tracked
        // parameters.
        val request = FollowItemRequest.FollowItemDeleteRequest("Cooking Today", 4, "issue_profile")

        tracker.trackFollowItem(request, 10)
        tracker.trackUnfollowItem(request, 10)

        // Order matters: the follow must be recorded before the unfollow.
        assertEquals(listOf(R.string.an_action_follow_publication, R.string.an_action_unfollow_publication), actions.map { it.first })
        val params = actions[0].second
        // The Int publication id 10 is stored as the string "10".
        assertEquals("10", params.get(R.string.an_param_publication_id))
        assertEquals("Cooking Today", params.get(com.calnovo.sdk.R.string.an_param_publication_name))
        assertEquals("issue_profile", params.get(com.calnovo.sdk.R.string.an_param_source_screen))
    }
}
