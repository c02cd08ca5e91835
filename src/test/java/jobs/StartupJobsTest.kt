package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** Section A of JOBS.md: start-up and app shell, driven from the launcher intent on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {
    private val app = AppDriver()

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)): Activity = app.launch(intent)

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
        BackendServer.setMinVersion("99.0.0")
        val shown = launch()
        assertEquals(SplashActivity::class.java, shown.javaClass)
        assertTrue(app.visibleTexts().toString(), shown.getString(com.audiencemedia.app2445.R.string.invalid_version_error) in app.visibleTexts())
    }

    @Test
    fun j03_onboardingStartOpensHome() {
        val onboarding = launch()
        onboarding.findViewById<View>(com.audiencemedia.app2445.R.id.btn_start)!!.performClick()
        assertEquals(HomeActivity::class.java, app.settle().javaClass)
    }

    @Test
    fun j04_homeTabsShowTheirTitles() {
        launch().findViewById<View>(com.audiencemedia.app2445.R.id.btn_start)!!.performClick()
        val home = app.settle()
        val tabs = find(home.window.decorView, BottomNavigationView::class.java)!!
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
    }
}
