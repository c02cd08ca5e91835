/*
 * Checks that GuestUserMigrationInteractor merges a stored guest into the signed-in user on the
 * backend, moves local issues and bookmarks to that user, and then removes the guest id from
 * preferences. The AccountApi proxy and the migration repository both append to the shared calls
 * list, so a single assertion checks the arguments and the order of the three steps. The session
 * store reads the preferences file that each test seeds before it builds the interactor.
 */
package com.calnovo.baseapplication.user.domain.guestuser

import android.app.Application
import android.content.Context
import app.network.api.AccountApi
import app.session.UserSessionStore
import app.settings.ResourceAppConfig
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J65: on sign-in a guest's purchases move to the account: merged on the backend, then locally, then the guest is forgotten. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestUserMigrationInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("guest-test", Context.MODE_PRIVATE)
    private val config = ResourceAppConfig(app.resources, null)
    private val calls = mutableListOf<String>()

    /**
     * Records every method with its arguments and returns Unit for all of them.
     */
    private val accountApi = Proxy.newProxyInstance(AccountApi::class.java.classLoader, arrayOf(AccountApi::class.java)) { _, method, args ->
        // The last argument of a suspend function is its continuation.
        calls += "${method.name} ${args.dropLast(1).joinToString(" ")}"
        Unit
    } as AccountApi

    private fun interactor() = GuestUserMigrationInteractor(
        UserSessionStore(app.contentResolver, prefs, config), config, accountApi, analytics3.AnalyticsTracker(app),
        object : ContentOwnerMigrationRepository {
            override suspend fun updateIssues(newUserId: Long) { calls += "issues $newUserId" }
            override suspend fun updateBookmarks(newUserId: Long) { calls += "bookmarks $newUserId" }
        }
    )

    @Test
    fun aSignedInGuestIsMergedIntoTheAccount() = runBlocking {
        // commit writes synchronously, so both values are stored before the interactor reads them.
        prefs.edit().putLong("user_id", 42L).putLong("zenith_device_id", 7L).commit()
        interactor().shouldMergeGuestUserEntitlements("sign_in")
        // source guest 7, target user 42, source type 2 (device)
        assertEquals(listOf("mergeUsers 7 42 2", "issues 42", "bookmarks 42"), calls)
        // -1 is the default passed to getLong, so getting it back shows the guest key was removed.
        assertEquals(-1L, prefs.getLong("zenith_device_id", -1L))
    }

    @Test
    fun withoutAGuestNothingIsMerged() = runBlocking {
        prefs.edit().putLong("user_id", 42L).remove("zenith_device_id").commit()
        interactor().shouldMergeGuestUserEntitlements("sign_in")
        // With no stored guest id, neither the backend merge nor the local moves run.
        assertEquals(emptyList<String>(), calls)
    }
}
