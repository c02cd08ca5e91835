/*
 * Starts the app from its splash activity under Robolectric and follows the start-up paths through
 * AppDriver. These run from the newsstand load into onboarding, through the minimum-version gate
 * and Home's tabs, to a category deep link, a tapped push, the last-read shortcut and the review
 * request. BackendServer is started and reset before each test. A test that needs stored state
 * launches once first, so the splash saves the newsstand before a second intent runs. Results are
 * read from the shown activity's class, visible texts, posted notifications, dynamic shortcuts and
 * the services the app started.
 */
package jobs

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import app.subscription.OrderResultView
import backend.BackendServer
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity
import com.calnovo.firebase_notifications.CalnovoFirebaseMessagingService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** Section A of JOBS.md: start-up and app shell, driven from the launcher intent on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {
    /**
     * A new driver for every test, since JUnit builds a new instance per test method.
     */
    private val app = AppDriver()

    @Before
    fun backend() {
        // Started and then reset, so server settings changed by one test, such as the minimum
        // version, are reset before the next.
        BackendServer.start()
        BackendServer.reset()
    }

    /**
     * By default this is the launcher's MAIN intent aimed at SplashActivity; the deep-link, push
     * and shortcut tests pass their own intents instead.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)): Activity = app.launch(intent)

    /**
     * Depth-first: the view itself is tried first, then each child in order, and the first subtree
     * with a match stops the search.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun j01_launchLoadsNewsstandAndLeavesSplash() {
        val shown = launch()
        assertEquals(OnboardingActivity::class.java, shown.javaClass)
        assertTrue(app.visibleTexts().toString(), "Discover" in app.visibleTexts())
    }

    @Test
    fun j02_outdatedVersionShowsInvalidVersionDialog() {
        // A minimum of 10.0.0 is above 5.0.0, so the splash stays in front with its
        // invalid-version dialog.
        BackendServer.setMinVersion("10.0.0") // the core version is 5.0.0
        val shown = launch()
        assertEquals(SplashActivity::class.java, shown.javaClass)
        assertTrue(app.visibleTexts().toString(), shown.getString(com.audiencemedia.app2445.R.string.invalid_version_error) in app.visibleTexts())
    }

    @Test
    fun j02_suffixedMinimumVersionIsComparedByItsNumbers() {
        // 5.0.3 is above 5.0.0 once the suffix is dropped, so start-up is blocked.
        BackendServer.setMinVersion("5.0.3-beta2") // above the core version 5.0.0
        val shown = launch()
        assertTrue(app.visibleTexts().toString(), shown.getString(com.audiencemedia.app2445.R.string.invalid_version_error) in app.visibleTexts())
        // 5.0.0 equals the core version, so the second launch gets through to onboarding; the
        // server is not reset between the two launches.
        BackendServer.setMinVersion("5.0.0-beta2") // its numbers match the core version's
        assertEquals(OnboardingActivity::class.java, launch().javaClass)
    }

    @Test
    fun j03_onboardingStartOpensHome() {
        val onboarding = launch()
        // the start button shows on the last page: the user swipes there, then touches the button
        val pager = onboarding.findViewById<ViewPager>(com.audiencemedia.app2445.R.id.view_pager)!!
        // The last index is count - 1; with four pages, for example, this is item 3.
        pager.currentItem = pager.adapter!!.count - 1
        // Settling lets the page change finish, so the start button is laid out before it is
        // checked.
        app.settle()
        val start = onboarding.findViewById<Button>(com.audiencemedia.app2445.R.id.btn_start)!!
        assertEquals(onboarding.getString(com.audiencemedia.app2445.R.string.onboarding_start), start.text.toString())
        assertTrue(AppDriver.onTop(start))
        app.tap(start)
        assertEquals(HomeActivity::class.java, app.settle().javaClass)
    }

    @Test
    fun j04_homeTabsShowTheirTitles() {
        // performClick fires the start button's listener directly, without paging to the last page
        // as J03 does.
        launch().findViewById<View>(com.audiencemedia.app2445.R.id.btn_start)!!.performClick()
        val home = app.settle()
        val tabs = find(home.window.decorView, BottomNavigationView::class.java)!!
        // Setting selectedItemId runs the navigation's selection listener as a tap would, and
        // settling shows the tab's content.
        tabs.selectedItemId = com.calnovo.sdk.R.id.menu_search
        app.settle()
        assertTrue(app.visibleTexts().toString(), "Search" in app.visibleTexts())
        // Signed out, the Read tab shows the sign-in panel.
        tabs.selectedItemId = com.calnovo.sdk.R.id.menu_read
        app.settle()
        assertTrue(app.visibleTexts().toString(), home.getString(com.audiencemedia.app2445.R.string.start_reading) in app.visibleTexts())
        tabs.selectedItemId = com.calnovo.sdk.R.id.menu_account
        app.settle()
        assertTrue(app.visibleTexts().toString(), "Account" in app.visibleTexts())
        // the title reads on Home's white bar: its colour stands out from what lies behind it
        val title = home.findViewById<TextView>(com.audiencemedia.app2445.R.id.toolbar_title)!!
        // Both colours as eight-digit ARGB hex, so a failure shows the two values that were
        // compared.
        val colours = "${title.text}: %08X on %08X".format(title.currentTextColor, barColour(title))
        // calculateContrast needs an opaque background, which barColour provides by skipping
        // translucent ones. A ratio above 3 passes: black on white gives 21.
        assertTrue(colours, ColorUtils.calculateContrast(title.currentTextColor, barColour(title)) > 3)
    }

    /** The colour drawn behind a view: the first opaque plain background from it up to the window's. */
    private fun barColour(view: View): Int = when (val bg = view.background) {
        is ColorDrawable -> bg.color
        is MaterialShapeDrawable -> bg.fillColor?.defaultColor
        else -> null
    }?.takeIf { Color.alpha(it) == 255 } ?: barColour(view.parent as View)

    @Test
    fun j05_categoryDeepLinkOpensTheCategoryList() {
        // This first start stores the newsstand that the category search runs in; without it the
        // deep link has no newsstand.
        launch() // the first start stores the newsstand the list is searched in
        // Category 105, named Food: the list must show that name and an issue in it.
        val shown = launch(Intent(Intent.ACTION_VIEW, Uri.parse("newsstand://newsstand.com/category?categoryId=105&categoryName=Food")))
        assertEquals("CategoryIssueListActivity", shown.javaClass.simpleName)
        assertTrue(app.visibleTexts().toString(), "Food" in app.visibleTexts() && "Cooking Today" in app.visibleTexts())
    }

    @Test
    fun j06_tappedPushOpensHomeOnTheReadTab() {
        launch().findViewById<View>(com.audiencemedia.app2445.R.id.btn_start)!!.performClick()
        app.settle()
        // The intent has the shape a received message arrives in, with its title in the data
        // extras.
        Robolectric.buildService(CalnovoFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1").putExtra("title", "June is out"))
        // The shadow keeps every notification the app posted; exactly one is expected.
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("June is out", posted.single().extras.getString(Notification.EXTRA_TITLE))
        // Launching the notification's saved content intent stands for the user tapping it.
        val home = launch(shadowOf(posted.single().contentIntent).savedIntent)
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals(com.calnovo.sdk.R.id.menu_read, find(home.window.decorView, BottomNavigationView::class.java)!!.selectedItemId)
    }

    @Test
    fun j07_lastReadShortcutReopensTheIssue() {
        launch() // the first start stores the newsstand
        // reading the issue from its order's thank-you page, as the checkout opens it
        val order = OrderResultView(true, 10, 1001, 1001, "Cooking Today", "Cooking Today June 2024", "", 1, 4.99, "USD")
        // The read button stores the issue as the last one read, which the app publishes as a
        // dynamic shortcut.
        launch(Intent().setClassName(RuntimeEnvironment.getApplication(), ThankYouActivity::class.java.name).putExtra("EXTRA_ORDER_RESULT_VIEW", order))
            .findViewById<View>(com.audiencemedia.app2445.R.id.read_button)!!.performClick()
        app.settle()
        // single() requires exactly one dynamic shortcut.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication()).single()
        assertEquals(RuntimeEnvironment.getApplication().getString(com.audiencemedia.app2445.R.string.shortcut_read_last_magazine), shortcut.shortLabel)
        val shown = launch(shortcut.intent)
        assertEquals("MagazineProfileActivity", shown.javaClass.simpleName)
        assertTrue(app.visibleTexts().toString(), "June 2024 of Cooking Today." in app.visibleTexts())
    }

    @Test
    fun j08_homeAsksPlayForAReviewOnceTheSessionCountsEnoughReads() {
        // the session has counted the configured number of reads (play_store_review_event_count, 10)
        RuntimeEnvironment.getApplication().getSharedPreferences("calnovo_user_prefs", 0).edit()
            .putInt("KEY_PLAY_STORE_REVIEW_COUNTER", 10).commit()
        launch().findViewById<View>(com.audiencemedia.app2445.R.id.btn_start)!!.performClick()
        app.settle()
        // Drains the queue of started services until it returns null, so every start is inspected
        // and not only the latest.
        val asked = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()
        // The review request binds to the Play Store's in-app review service, so this action and
        // package identify it.
        assertTrue(asked.toString(), asked.any { it.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" && it.`package` == "com.android.vending" })
    }
}
