/*
 * Drives the app's account screens under Robolectric against the local `BackendServer`. Each test
 * opens a screen by class name through `AppDriver`, fills fields and clicks, then settles the main
 * looper. Outcomes are checked through the `user_id` kept in `calnovo_user_prefs`, the screen's
 * result code, and direct HTTP reads of the server's records. Server replies arrive in real time,
 * so helpers settle in bounded rounds until a condition holds and leave the assertion to the
 * caller.
 */
package jobs

import analytics2.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.analytics.EventFlusher
import backend.BackendServer
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.audiencemedia.app2445.R
import com.calnovo.services.model.response.GigyaAccountDto
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import start.AppDriver
import start.HostApplication
import start.AppDriver.http

/** Section G, Account: the sign-in, sign-up and account jobs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own driver.
     */
    private val app = AppDriver()
    /**
     * A getter, so each access reads the application Robolectric set up for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server is started before it is reset, so each test begins from the server's initial
        // data even when earlier tests changed it.
        BackendServer.start()
        BackendServer.reset()
        // Sends the app's log output to standard output, where it shows beside a failing test.
        ShadowLog.stream = System.out
    }

    /** Opens AuthenticationActivity as ActivityNavigator does, with the one mode extra. */
    private fun auth(mode: String): Activity = app.launch(Intent().setClassName(context, AUTH)
            .putExtra(mode, true).putExtra("sign_in_process_source_screen", "test"))

    /** The shown form: the fragment in the authentication container, or the whole window. */
    private fun Activity.form(): View = (this as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.fragment_container)?.view ?: window.decorView

    /**
     * Sets the text directly, with no key events and no settling.
     */
    private fun Activity.type(id: Int, text: String) = form().findViewById<TextView>(id).setText(text)

    /**
     * Settling after the click lets the work the click started run before the next step or
     * assertion.
     */
    private fun Activity.tap(id: Int) {
        form().findViewById<View>(id).performClick()
        app.settle()
    }

    /**
     * A result of 0 means no user id is stored, which j64 expects after signing out.
     */
    private fun userId(): Long =
            context.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).getLong("user_id", 0L)

    /** Settles the app until the condition holds (the stand-in server answers at the pace of the machine). */
    private fun waitFor(condition: () -> Boolean) {
        // Runs at most 8 settle rounds and returns as soon as the condition holds. It does not
        // fail on its own, so callers assert afterwards.
        repeat(8) { if (condition()) return else app.settle() }
    }

    /**
     * A screen counts as done only when it is finishing and has set `RESULT_OK`. The failure
     * message lists what is still shown.
     */
    private fun assertClosedOk(activity: Activity) {
        waitFor { activity.isFinishing }
        assertTrue("screen still open: " + app.visibleTexts(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun j56_signInWithEmail() {
        val screen = auth("sign_in_form")
        screen.type(R.id.email_field, "ann@test.io")
        screen.type(R.id.password_field, "Passw0rd!")
        screen.tap(R.id.sign_in_button)
        assertClosedOk(screen)
        assertEquals(501L, userId())
    }

    /** A Gigya publisher's build: sign-in and sign-up through its SAP CDC site. */
    class GigyaBuild : HostApplication.OtherBuild() {
        /**
         * Only the `auth_options` array is overridden, so the sign-in screen offers the Gigya
         * option. Every other id returns null.
         */
        override fun configValue(id: Int): Any? =
                if (id == R.array.auth_options) arrayOf("gigya", "gigya_signin_label") else null
    }

    @Test
    @Config(application = GigyaBuild::class)
    fun j58_signInWithGigya() {
        // A test user made on the CDC site, as in its console.
        var uid: String? = null
        // Registers the test user with Gigya before the screen opens. `uid` is set only on
        // success, and a failure leaves it null.
        Gigya.getInstance(GigyaAccountDto::class.java).register("cdc@test.io", "Passw0rd!", hashMapOf(),
                object : GigyaLoginCallback<GigyaAccountDto>() {
                    override fun onSuccess(obj: GigyaAccountDto?) { uid = obj?.uid }
                    override fun onError(error: GigyaError?) {}
                })
        val screen = auth("sign_in")
        // The link's text is the two strings joined by one space. The first view showing it is
        // taken, and its single clickable span is clicked.
        val label = "${context.getString(R.string.gigya_already_have_account)} ${context.getString(R.string.gigya_sign_in_button)}"
        val link = ArrayList<View>().apply { screen.window.decorView.findViewsWithText(this, label, View.FIND_VIEWS_WITH_TEXT) }.first() as TextView
        (link.text as Spanned).getSpans(0, link.length(), ClickableSpan::class.java).single().onClick(link)
        // Lets the form the link opens appear before its fields are filled.
        app.settle()
        screen.type(R.id.email_field, "cdc@test.io")
        screen.type(R.id.password_field, "Passw0rd!")
        screen.tap(R.id.sign_in_button)
        assertClosedOk(screen)
        // The server's user record must carry the Gigya uid as its `remote_identifier`.
        assertTrue(get("/identity/v2/users/${userId()}").contains("\"remote_identifier\":\"$uid\""))
    }

    @Test
    fun j59_signInWithAuth0Token() {
        // The screen gets only the key extra and must close signed in, with no input.
        val screen = app.launch(Intent().setClassName(context, AUTH0).putExtra("AUTH0_AUTHENTICATION_KEY", "ann@test.io"))
        assertClosedOk(screen)
        assertEquals(501L, userId())
    }

    @Test
    fun j60_signInThroughPublisherWebLogin() {
        val screen = app.launch(Intent().setClassName(context, FH_LOGIN).putExtra("EXTRA_TITLE", "Sign in")
                .putExtra("EXTRA_URL", "http://localhost:${BackendServer.port()}/files/about.html")
                .putExtra("EXTRA_SCREEN_TRACK_NAME", "test"))
        // The login page reports the signed-in user through console.log.
        val page = """FH_LOGIN: {"data":{"user_id":"501","remote_identifier":"ann-501","external_app_id":"US","external_handler":"fh","callback":"/whitewalker/v2/callback/1"}}"""
        // Feeds the page's console message straight to the WebView's Chrome client, as if the page
        // had logged it.
        shadowOf(findWebView(screen.window.decorView)).webChromeClient
                .onConsoleMessage(ConsoleMessage(page, "", 1, ConsoleMessage.MessageLevel.LOG))
        app.settle()
        assertClosedOk(screen)
        assertEquals(501L, userId())
    }

    @Test
    fun j57_signInWithFacebook() {
        val screen = auth("sign_in")
        clickText(screen.window.decorView, context.getString(R.string.sign_in_fb_button))
        // The Facebook SDK opens its own activity; a Facebook user's login comes back as its result.
        val facebook = shadowOf(screen).nextStartedActivityForResult.intent
        // The Facebook activity is started through the application, so its class is read from
        // there.
        assertEquals(FacebookActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component?.className)
        // The token is built from the login request, so its application id and permissions match
        // what the SDK asked for.
        val request = facebook.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val token = AccessToken("ann@test.io", request.applicationId, "fb-ann", request.permissions, null, null,
                AccessTokenSource.WEB_VIEW, null, null, null)
        // Delivers the token as the result of the Facebook activity, which completes the sign-in
        // without its UI.
        shadowOf(screen).receiveResult(facebook, Activity.RESULT_OK,
                Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        assertClosedOk(screen)
        assertEquals(501L, userId())
    }

    @Test
    fun j61_signUp() {
        // The splash screen runs first, as on a real start, before sign-up is opened.
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(context, SPLASH))
        val screen = auth("sign_up")
        screen.type(R.id.email_field, "new@test.io")
        screen.type(R.id.password_field, "Passw0rd!")
        screen.type(R.id.confirm_password_field, "Passw0rd!")
        screen.tap(R.id.create_account_button)
        assertClosedOk(screen)
        // The new user's record on the server must show `registration_status` 1.
        assertTrue(get("/identity/v2/directories/1/remote_users/new@test.io").contains("\"registration_status\":1"))
    }

    @Test
    fun j62_forgotPassword() {
        val screen = auth("sign_in_form")
        screen.tap(R.id.forgot_button)
        screen.type(R.id.email_field, "ann@test.io")
        // Clicked without `tap`, so no settle runs between the click and the polling below.
        screen.form().findViewById<View>(R.id.send_button).performClick()
        // The confirmation is a snackbar, shown for a few seconds only.
        val message = context.getString(R.string.password_reset_message)
        // Advances the looper 100 ms at a time, at most 100 times, with short real sleeps for
        // server replies. It stops advancing once the message shows.
        repeat(100) {
            if (message !in app.visibleTexts()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(20) }
        }
        assertTrue(app.visibleTexts().toString(), message in app.visibleTexts())
    }

    @Test
    fun j63_changePassword() {
        signIn()
        val screen = app.launch(Intent().setClassName(context, CHANGE_PASSWORD))
        screen.type(R.id.old_password_field, "Passw0rd!")
        screen.type(R.id.new_password_field, "N3wPass!")
        screen.type(R.id.confirm_password_field, "N3wPass!")
        screen.tap(R.id.confirm_button)
        waitFor { screen.isFinishing }
        assertTrue("screen still open", screen.isFinishing)
        // Signing in with the new password directly against the server proves the change reached
        // it.
        assertTrue(post("/identity/v2/authentication", """{"project_id":1,"email":"ann@test.io","password":"N3wPass!"}""")
                .contains("\"status\":true"))
    }

    @Test
    fun j64_accountPageSignsOut() {
        signIn()
        val screen = app.launch(Intent().setClassName(context, NAVIGATION_LIST)
                .putExtra("EXTRA_PREFS_SCREEN", "ACCOUNT").putExtra("EXTRA_TITLE", "Account"))
        // With Facebook configured the account counts as social: no email row, the user id row instead.
        val signOut = context.getString(R.string.profile_account_signout)
        // Waits for the account list to show before checking its rows.
        waitFor { signOut in app.visibleTexts() }
        assertTrue(app.visibleTexts().toString(), context.getString(R.string.profile_account_userid) in app.visibleTexts())
        var flushed = 0
        // Counts flush calls, so the test can check that pending events are sent once on sign-out.
        AnalyticsManager.registerTracker(object : EventFlusher { override fun flush() { flushed++ } })
        clickText(screen.window.decorView, signOut)
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settles after confirming the sign-out dialog, so sign-out completes before the checks.
        app.settle()
        assertClosedOk(screen)
        // Sign-out clears the stored user id, so the default 0 is read.
        assertEquals(0L, userId())
        // the signed-in user's pending analytics events are sent before signing out
        assertEquals(1, flushed)
    }

    @Test
    fun j65_guestPurchaseMergedOnSignIn() {
        // A guest (device account 9901) bought issue 1001, then signs in as Ann.
        post("/commerce/v2/orders", """{"user_id":9901,"items":[{"product_id":5001}]}""")
        // Stores 9901 as the device account, marking the app as used by that guest before sign-in.
        context.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit().putLong("zenith_device_id", 9901L).commit()
        signIn()
        // Removal of the device id key is the signal that the guest account's purchases have been
        // merged.
        waitFor { !context.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).contains("zenith_device_id") }
        // Issue 1001 must now be in user 501's library.
        val library = get("/newsstand/v2/newsstands/1/users/501/library_issues?page=1&limit=100&status=1")
        assertTrue(library, library.contains("\"id\":1001"))
    }

    private fun signIn() {
        val screen = auth("sign_in_form")
        screen.type(R.id.email_field, "ann@test.io")
        screen.type(R.id.password_field, "Passw0rd!")
        screen.tap(R.id.sign_in_button)
        // Waits for the stored id, then asserts it, with the shown texts as the failure message.
        waitFor { userId() == 501L }
        assertEquals(app.visibleTexts().toString(), 501L, userId())
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private fun clickText(root: View, text: String): Boolean {
        // Only an exact full-text match counts. The click goes to the nearest clickable ancestor,
        // or to the view itself if none is clickable.
        if (root is TextView && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.isClickable) v = v.parent as? View
            return (v ?: root).performClick()
        }
        // Searches depth first and stops at the first successful click.
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }

    /**
     * Returns the first `WebView` found depth first, or null if there is none.
     */
    private fun findWebView(root: View): WebView? {
        if (root is WebView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findWebView(root.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Both requests go through `AppDriver.http` to the local server and return the response body.
     */
    private fun get(path: String): String = http(path, "GET", null)

    private fun post(path: String, body: String): String = http(path, "POST", body)

    /**
     * Activities are named as strings and opened with `setClassName`.
     */
    companion object {
        const val FH_LOGIN = "com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity"
        const val AUTH0 = "com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity"
        const val CHANGE_PASSWORD = "com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity"
        const val NAVIGATION_LIST = "com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity"
        const val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
        const val AUTH = "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
    }
}
