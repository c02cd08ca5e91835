/*
 * Drives the settings, support and about screens under Robolectric through AppDriver, with
 * BackendServer started and reset before every test. Most tests open NavigationListActivity with a
 * screen key, then tap rows found by their visible text. After the taps, settle() brings whatever
 * activity the app started to the front. Assertions read the visible texts, the preferences the
 * server holds over HTTP, WebView shadows, logs and toasts. Two tests leave the driver: one builds
 * the activity directly to catch a short-lived error, and one calls the licence interactor with an
 * in-memory repository.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.audiencemedia.app2445.R
import com.calnovo.database_app.model.dao.NewsstandTable
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicensesRepository
import com.calnovo.baseapplication.settings.domain.ThirdPartyLicenseInteractor
import database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import java.net.URL
import java.time.Duration

/** Section H, settings, support and about (J66–J73): each screen reached as the Account tab's entries open it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and no
     * activity carries over.
     */
    private val app = AppDriver()

    @Before
    fun server() {
        // Started before it is reset, because J67 reads back what the screen stored and its
        // failure case stops the server partway through.
        BackendServer.start()
        BackendServer.reset()
    }

    /** The intent ActivityNavigator.navigateToScreen builds for a preferences screen. */
    private fun open(screen: String): Activity = app.launch(
        Intent().setClassName(RuntimeEnvironment.getApplication(), NAV_LIST)
            .putExtra("EXTRA_PREFS_SCREEN", screen).putExtra("EXTRA_TITLE", screen)
    )

    /** Taps the row showing [text] (its clickable ancestor) and follows what the app starts. */
    private fun tap(text: String, times: Int = 1): Activity {
        // The failure message lists every visible text, so a missing row shows what the screen
        // held instead.
        var view: View? = find(app.current().window.decorView, text) ?: error("no '$text' in ${app.visibleTexts()}")
        // Climbs from the text to the first clickable ancestor, since a row's label is usually not
        // clickable itself; with no such ancestor the loop ends at null.
        while (view != null && !view.isClickable) view = view.parent as? View
        // All the clicks run before settle(), so J72's eleven taps land without the looper idling
        // between them.
        repeat(times) { view!!.performClick() }
        return app.settle()
    }

    /**
     * Depth-first and in child order: the first view whose whole text equals [text] wins, so a
     * duplicate label further down is never reached.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The user id a J56 sign-in stores in the session (UserSessionStore), for the stand-in's user ann@test.io. */
    private fun signIn() {
        // commit() writes synchronously, so the screen opened next already reads id 501, the id in
        // J67's preferences URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE)
            .edit().putLong("user_id", 501L).commit()
    }

    @Test
    fun j66_libraryStoragePreferences() {
        open("PREFERENCES")
        val library = tap("Library and storage")
        // Library and storage opens another NavigationListActivity, not a new class, with its own
        // rows.
        assertEquals(NAV_LIST, library.javaClass.name)
        assertTrue(app.visibleTexts().containsAll(listOf("Sync library", "Auto-download", "Delete downloads")))
    }

    @Test
    fun j67_newIssueEmailSwitchSendsPreference() {
        signIn()
        open("NOTIFICATIONS")
        tap("New issue")
        // Reads back what the server holds for user 501 and project 1; the assertion below passes
        // the whole JSON body as its failure message.
        val prefs = URL("http://localhost:${BackendServer.port()}/identity/v2/preferences/501/projects/1").readText()
        assertTrue(prefs, prefs.contains("\"allow_delivery_notifications\":false"))
    }

    @Test
    fun j67_preferencesFailingToLoadShowNetworkError() {
        signIn()
        // Stopped after sign-in, so the signed-in screen's preferences request fails.
        BackendServer.stop()
        // started without settling, as the error's snackbar lasts seconds, which settle() would run past
        val screen = Robolectric.buildActivity(Class.forName(NAV_LIST).asSubclass(FragmentActivity::class.java),
            Intent().setClassName(RuntimeEnvironment.getApplication(), NAV_LIST)
                .putExtra("EXTRA_PREFS_SCREEN", "NOTIFICATIONS").putExtra("EXTRA_TITLE", "NOTIFICATIONS")).setup().get()
        // Loading counts as true while a ProgressDialogFragment is attached to the activity.
        val loading = { screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ProgressDialogFragment" } }
        val error = { find(screen.window.decorView, screen.getString(R.string.network_error))?.isShown == true }
        // Up to 100 rounds, each sleeping 20 ms of real time for the failing request and then
        // advancing the main looper 100 ms. Once loading is gone and the error shows, the rest of
        // the rounds do nothing, so the snackbar is never run past.
        repeat(100) { if (loading() || !error()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertTrue("still loading", !loading())
        assertTrue("no network error shown", error())
    }

    @Test
    fun j68_faqsOpenZendeskHelpCentre() {
        open("SUPPORT")
        tap("FAQs")
        // Any line logged under this tag counts as proof that the help centre was started.
        assertTrue(ShadowLog.getLogsForTag("HelpCenterActivity").isNotEmpty())
    }

    @Test
    fun j69_contactUsOpensWebViewWithDeviceMetadata() {
        open("SUPPORT")
        val web = tap("Contact us")
        assertEquals(WEB_VIEW, web.javaClass.name)
        // The shadow records the last URL handed to loadUrl, so nothing has to be fetched.
        val url = shadowOf(web.findViewById<WebView>(com.audiencemedia.app2445.R.id.webview)).lastLoadedUrl
        // each value encoded once: the app's version, the sign-in options joined by ", "
        assertTrue(url, url.startsWith("http://localhost:47811/contact_us?an=") && "&av=1.0.0&" in url && "&ao=signin_label%2C+signup%2C+" in url)
    }

    @Test
    fun j70_termsOpenInWebView() {
        open("ABOUT")
        val web = tap("Terms of service")
        assertEquals(WEB_VIEW, web.javaClass.name)
        // The page's title appears among the visible texts, shown on the screen's toolbar.
        assertTrue(app.visibleTexts().contains("Terms of service"))
    }

    @Test
    fun j70_termsImageFailingToLoadShowsNoConnectionError() {
        open("ABOUT")
        val web = tap("Terms of service")
        val webView = web.findViewById<WebView>(com.audiencemedia.app2445.R.id.webview)
        // the page loads, one image on it does not
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://localhost:${BackendServer.port()}/terms/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "net::ERR_FILE_NOT_FOUND"
        }
        // Calls the screen's own client as WebView would on that failed load, then settles so any
        // error view can appear.
        shadowOf(webView).webViewClient.onReceivedError(webView, image, error)
        app.settle()
        // Passes only if the failed image leaves the page without the connection error text.
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("Connection error"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j71_thirdPartyLicencesListed() {
        open("ABOUT")
        val screen = tap("Third-party libraries")
        assertTrue(app.visibleTexts().containsAll(listOf("Dagger", "Retrofit")))
        // The list below the toolbar; each name and its licence drawn apart (the first row and another)
        assertTrue(screen.findViewById<View>(R.id.activity_third_party_libraries_rv).top >= screen.findViewById<View>(R.id.toolbar_legal).bottom)
        for (name in listOf("AndroidX", "Dagger")) {
            // The name text's parent is the row, which holds both the name view and the licence
            // view.
            val row = find(screen.window.decorView, name)!!.parent as View
            assertTrue(name, AppDriver.onTop(row.findViewById(R.id.view_third_party_library_item_name_tv)))
            assertTrue(name, AppDriver.onTop(row.findViewById(R.id.view_third_party_library_item_license_tv)))
        }
    }

    @Test
    fun j72_elevenTapsOnVersionEnableTestMode() {
        open("ABOUT")
        // The version text may carry more after 1.0.0, so only its start is matched.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().any { it.startsWith("Version 1.0.0") })
        // Eleven taps on the powered-by row toggle test mode once; the toast reports the new
        // state.
        tap("Powered by Calnovo v1.51.4", times = 11)
        assertEquals("Test Mode Enabled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j72_elevenMoreTapsDisableTestMode() {
        open("ABOUT")
        // 22 taps are two rounds of eleven: the first enables test mode and the second disables
        // it, so the latest toast reads Disabled.
        tap("Powered by Calnovo v1.51.4", times = 22)
        assertEquals("Test Mode Disabled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j71_licenceArraysOfDifferentLengthsGiveNoList() = runBlocking {
        val repository = object : ThirdPartyLicensesRepository {
            // One licence against two names: with lengths 1 and 2 the interactor gives an empty
            // list instead of pairing names with licences.
            override suspend fun getThirdPartyLicenses() = arrayOf("MIT")
            override suspend fun getThirdPartyNames() = arrayOf("A", "B")
        }
        assertTrue(ThirdPartyLicenseInteractor(repository).getThirdPartyLicences().isEmpty())
    }

    @Test
    fun j73_accountTabListsEntriesSignedOut() {
        // The newsstand the splash stores for the device locale (J01), which the Store entry shows.
        DatabaseHelper(RuntimeEnvironment.getApplication()).newsstandDao()
            .create(NewsstandTable(newsstandId = 1, projectId = 1, name = "US Store", localeCode = "en_US"))
        // The Account tab's fragment (AccountFragment, ProfilePresenter), hosted as the navigator hosts profile screens:
        // HomeActivity itself still stops at its toolbar (J04).
        open("MAIN")
        val texts = app.visibleTexts()
        // The failure message lists everything that was visible.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign in", "Preferences", "Support", "About", "Store")))
    }

    companion object {
        /**
         * Kept as class names, because the tests launch them through setClassName and compare them
         * with javaClass.name.
         */
        const val NAV_LIST = "com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity"
        const val WEB_VIEW = "com.calnovo.baseapplication.webview.activity.WebViewActivity"
    }
}
