package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import java.time.Duration

/** Section C of JOBS.md (magazine / issue), J16–J23, reached from the `/issueProfile` deep link. */
@RunWith(RobolectricTestRunner::class)
class IssueJobsTest {
    private val app = AppDriver()
    private val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
    private val pkg = "com.calnovo.baseapplication.issue.presentation.view.activity."

    @Before
    fun startBackend() {
        BackendServer.start()
        BackendServer.reset()
    }

    /** Starts the app (splash stores the newsstand), then opens "Cooking Today – June 2024" through its deep link. */
    private fun openProfile(): Activity {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        val link = Uri.parse("newsstand://app/issueProfile?publicationId=10&issueId=1001")
        val profile = app.launch(Intent(Intent.ACTION_VIEW, link))
        assertEquals(pkg + "MagazineProfileActivity", profile.javaClass.name)
        return profile
    }

    private fun Activity.view(vararg idNames: String): View {
        var view: View = window.decorView
        for (name in idNames) {
            view = view.findViewById(resources.getIdentifier(name, "id", packageName))
                ?: throw AssertionError("no view $name in ${javaClass.simpleName}")
        }
        return view
    }

    /** Taps a view and follows the activity the app starts. */
    private fun tap(activity: Activity, vararg idNames: String): Activity {
        activity.view(*idNames).performClick()
        return app.settle()
    }

    @Test
    fun j16_profileShowsIssueAndButtons() {
        val texts = openProfile().let { app.visibleTexts() }
        assertTrue(texts.toString(), texts.contains("June 2024"))
        assertTrue(texts.toString(), texts.any { it.contains("Cooking Today") })
    }

    @Test
    fun j17_coverTapOpensFullScreenCover() {
        val cover = tap(openProfile(), "issue_image")
        assertEquals(pkg + "IssueCoverActivity", cover.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Cooking Today"))
    }

    @Test
    fun j18_moreInfoShowsDescriptionAndOpensCategory() {
        val info = tap(openProfile(), "more_button")
        assertEquals(pkg + "IssueMoreInfoActivity", info.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().any { it.contains("Cooking Today") })
        val category = tap(info, "category_label")
        assertEquals("com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity", category.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("Food", "Cooking Today")))
    }

    @Test
    fun j19_tocSeeAllListsStories() {
        val toc = tap(openProfile(), "toc_list", "tv_view_all")
        assertEquals(pkg + "TocListActivity", toc.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("10 quick pasta recipes", "Summer salads in minutes")))
    }

    @Test
    fun j20_specialIssuesSeeAllListsSpecialIssuesOnly() {
        val list = tap(openProfile(), "special_issues_recyclerview", "tv_view_all")
        assertEquals(pkg + "PublicationIssueListActivity", list.javaClass.name)
        val shown = app.visibleTexts()
        assertTrue(shown.toString(), "Summer Special 2024" in shown && "May 2024" !in shown)
    }

    @Test
    fun j21_recommendationsSeeAllOpensList() {
        val list = tap(openProfile(), "recommended_issues_recyclerview", "tv_view_all")
        assertEquals(app.visibleTexts().toString(), pkg + "RecommendedIssuesListActivity", list.javaClass.name)
    }

    @Test
    fun j22_followPublicationShowsInFavorites() {
        val ctx = RuntimeEnvironment.getApplication()
        val signIn = app.launch(Intent().putExtra("sign_in_form", true)
            .setClassName(ctx, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"))
        (signIn.view("email_field") as android.widget.TextView).text = "ann@test.io"
        (signIn.view("password_field") as android.widget.TextView).text = "Passw0rd!"
        tap(signIn, "sign_in_button")
        tap(openProfile(), "toolbar_action_follow_publication")
        // Account → Favorites, with the extras ProfilePresenter hands the navigator.
        app.launch(Intent().setClassName(ctx, pkg + "FollowedItemsListActivity")
            .putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "followed_publications").putExtra("EXTRA_LIST_VIEW_TYPE_ID", 0)
            .putExtra("EXTRA_LIST_TITLE", "Favorites").putExtra("EXTRA_LIST_TYPE", "issue")
            .putExtra("CONST_EXTRA_USER_ID", 501L).putExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", true))
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().any { it.contains("Cooking Today") })
    }

    @Test
    fun j23_shareOpensChooserWithIssueLink() {
        openProfile().view("toolbar_action_share").performClick()
        var chooser: Intent? = null
        for (round in 0 until 40) {
            if (chooser != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertNotNull(chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.extras.toString(), send.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("1001"))
    }
}
