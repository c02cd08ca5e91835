/*
 * Checks the push path from start to finish. handleMessage posts a notification built from a
 * RemoteMessage's data. The notification's content intent targets the splash activity and carries
 * a push marker. handleNewIntent then passes the issue id to the listener registered through
 * registerLevelListener, but only when the session is logged in. PushNotificationHelper is called
 * statically, so each test registers its own listener before it posts or handles anything. Posted
 * notifications and the intents they wrap are read back from Robolectric shadows.
 */
package app.res.drawable

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import user.UserSession

/** J06: a push opens the splash marked as coming from a push, which sends Home to the Read tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds the issue ids passed to the registered listener, in the order of the calls.
     */
    private val opened = mutableListOf<Int>()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * The session answers isUserLogged with the given flag and returns null for every other
     * method.
     */
    private fun session(loggedIn: Boolean) = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ -> if (method.name == "isUserLogged") loggedIn else null } as UserSession

    @Test
    fun aTappedMessageOpensTheSplashMarkedAsComingFromAPush() {
        val manager = app.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel("calnovo_channel", "calnovo", NotificationManager.IMPORTANCE_DEFAULT))
        PushNotificationHelper.registerLevelListener(app, session(true)) { opened.add(it) }

        PushNotificationHelper.handleMessage(
            RemoteMessage.Builder("app@fcm").setMessageId("m1").addData("title", "New issue").addData("issueId", "42").build()
        )

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New issue", shadowOf(notification).contentTitle)
        // savedIntent is the Intent that the PendingIntent wraps, which is what a tap would
        // deliver.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.calnovo.baseapplication.splash.presentation.activity.SplashActivity", tapped.component!!.className)
        assertTrue(PushNotificationHelper.isFromPushNotification(tapped))
        // A plain launcher intent has no push marker, so it does not count as coming from a push.
        assertFalse(PushNotificationHelper.isFromPushNotification(Intent(Intent.ACTION_MAIN)))

        PushNotificationHelper.handleNewIntent(activity, tapped)
        // The message data holds the issue id as the string "42", and the listener receives it as
        // the Int 42.
        assertEquals(listOf(42), opened)
    }

    @Test
    fun eachShownMessageOpensItsOwnIssue() {
        val manager = app.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(NotificationChannel("calnovo_channel", "calnovo", NotificationManager.IMPORTANCE_DEFAULT))
        PushNotificationHelper.registerLevelListener(app, session(true)) { opened.add(it) }

        PushNotificationHelper.handleMessage(
            RemoteMessage.Builder("app@fcm").setMessageId("m1").addData("title", "First issue").addData("issueId", "41").build()
        )
        PushNotificationHelper.handleMessage(
            RemoteMessage.Builder("app@fcm").setMessageId("m2").addData("title", "Second issue").addData("issueId", "42").build()
        )

        // Each notification must keep its own intent extras. If the second message's issueId
        // overwrote the first's, tapping the first would open 42 instead of 41.
        val first = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "First issue" }
        PushNotificationHelper.handleNewIntent(activity, shadowOf(first.contentIntent).savedIntent)
        assertEquals(listOf(41), opened)
    }

    @Test
    fun aSignedOutUserGetsNoIssueFromATappedMessage() {
        PushNotificationHelper.registerLevelListener(app, session(false)) { opened.add(it) }
        // The tapped intent is built by hand with the push marker and an issue id, so the
        // signed-out session is the only thing that can stop the listener being called.
        val tapped = Intent().putExtra("EXTRA_FROM_PUSH_NOTIFICATION", true).putExtra("issueId", "42")

        PushNotificationHelper.handleNewIntent(activity, tapped)

        assertTrue(opened.isEmpty())
    }
}
