/*
 * Checks the session store, which is backed by shared preferences. The logged-in state follows
 * whether a user id is stored. Setting the access level to USER after GUEST combines the two into
 * GUEST_AND_USER instead of replacing GUEST.
 */
package app.session

import android.app.Application
import android.content.Context
import app.settings.ResourceAppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import user.AccessLevel

/** The session every job reads: logged in means a stored user id; a guest who signs in keeps both access levels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionStoreTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric gives each test a fresh application, so the preferences start empty.
     */
    private val session = UserSessionStore(
        app.contentResolver,
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE),
        ResourceAppConfig(app.resources, null)
    )

    @Test
    fun loggedInFollowsTheStoredUserId() {
        // No user id is stored yet, so the session counts as logged out.
        assertFalse(session.isUserLogged())
        session.setUserId(501L)
        assertTrue(session.isUserLogged())
        assertEquals(501L, session.getUserId())
    }

    @Test
    fun guestThenUserGivesBothAccessLevels() {
        session.setAccessLevel(AccessLevel.GUEST)
        assertEquals(AccessLevel.GUEST, session.accessLevel)
        session.setAccessLevel(AccessLevel.USER)
        // The second call merges with the stored level rather than overwriting it.
        assertEquals(AccessLevel.GUEST_AND_USER, session.accessLevel)
    }
}
