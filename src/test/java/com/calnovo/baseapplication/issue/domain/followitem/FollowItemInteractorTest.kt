/*
 * Checks follow, follow status and unfollow on FollowItemInteractor. Proxy fakes stand in for the
 * catalog API, the newsstand database and the session, and a tracker records the analytics events.
 * Every catalog call is logged in calls with its arguments, minus the last one. Catalog calls
 * answer true for deleteFollowedItem and the followed list for anything else. The database answers
 * a NewsstandInfoDdo whose first field is 3, and the session answers user id 7.
 */
package com.calnovo.baseapplication.issue.domain.followitem

import app.follow.FollowAnalyticsTracker
import app.magazine.FollowItemRequest
import app.network.api.CatalogApi
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.GenericResourceDto
import data.NewsstandsDatabaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import user.UserSession
import java.lang.reflect.Proxy
import java.util.Date

/** J22: following a publication, reading its follow status and unfollowing in batches. */
class FollowItemInteractorTest {

    /**
     * The catalog method name with its argument list, without the last argument.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val tracked = mutableListOf<String>()
    /**
     * The single item every non-delete catalog call returns, with id f-10.
     */
    private val followed = listOf(GenericResourceDto(1, 10, 7L, "f-10", Date()))

    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args.orEmpty().toList())
        } as T

    /**
     * Each fake's interface type comes from the constructor parameter it is passed to, in this
     * order: catalog API, newsstand repository, session.
     */
    private val interactor = FollowItemInteractor(
        fake { name, args -> calls.add(name to args.dropLast(1)); if (name == "deleteFollowedItem") true else followed },
        fake { name, _ -> if (name == "getNewsstandInfo") NewsstandInfoDdo(3, 1, 1, "US", "us", 1, "USD", "en", "en") else null },
        fake { name, _ -> if (name == "getUserId") 7L else null },
        object : FollowAnalyticsTracker {
            override fun trackFollowItem(resourceType: FollowItemRequest, itemId: Int) { tracked.add("follow $itemId") }
            override fun trackUnfollowItem(resourceType: FollowItemRequest, itemId: Int?) { tracked.add("unfollow $itemId") }
        }
    )
    private val request = FollowItemRequest.FollowItemDeleteRequest("Cooking Today")

    @Test
    fun followAndStatusMarkTheReturnedItemsFollowed() = runBlocking {
        val added = interactor.addFollowItem(request, 10)
        val status = interactor.getFollowStatus(request, 10)

        assertEquals(listOf("f-10"), added.map { it.id })
        assertTrue(added.single().followed && status.single().followed)
        // The first catalog call receives 3, taken from the NewsstandInfoDdo, and 7L, from
        // getUserId, as its first two arguments.
        assertEquals(listOf<Any>(3, 7L), calls[0].second.take(2))
        // Only addFollowItem tracks an event; reading the status adds none.
        assertEquals(listOf("follow 10"), tracked)
    }

    @Test
    fun unfollowDeletesInBatchesOfFiftyAndTracksOnce() = runBlocking {
        val ids = (1..120).map { "f-$it" }

        assertTrue(interactor.deleteFollowItem(ids, request, listOf(10, 11)))

        // The 120 ids are split into chunks of 50, 50 and 20, with one delete call per chunk. The
        // id list is the third recorded argument of each call.
        assertEquals(listOf(50, 50, 20), calls.map { (it.second[2] as List<*>).size })
        // A single unfollow event is tracked for the whole delete, carrying the first of the given
        // item ids.
        assertEquals(listOf("unfollow 10"), tracked)
    }
}
