/*
 * Robolectric tests for the issue profile and the screens opened from it, each opened through the
 * issueProfile deep link once the splash has run. Buttons are found by resource name, and the
 * nested names in view() narrow the search step by step; tap() clicks and returns the activity the
 * app ends on. The checks cover the class of the opened activity, its texts, and the layout
 * through box() and AppDriver.onTop. One test points the server at an edited copy of the catalog
 * and restores the defaults in a finally block. Another polls for a started chooser intent.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonParser
import com.audiencemedia.app2445.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Section C of JOBS.md (magazine / issue), J16–J23, reached from the `/issueProfile` deep link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, for where the views lie
class IssueJobsTest {
    /**
     * A new driver comes with each test instance.
     */
    private val app = AppDriver()
    /**
     * The launcher activity, launched before the deep link so the splash can run first.
     */
    private val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
    /**
     * Prefix for the issue activities' class names, which the assertions compare against.
     */
    private val pkg = "com.calnovo.baseapplication.issue.presentation.view.activity."

    @Before
    fun startBackend() {
        // start is followed by reset, so every test begins from the same server data, including
        // the tests that follow one that followed a publication.
        BackendServer.start()
        BackendServer.reset()
    }

    /** Starts the app (splash stores the newsstand), then opens "Cooking Today – June 2024" through its deep link. */
    private fun openProfile(): Activity {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        // The deep link names publication 10 and issue 1001; the share test looks for 1001 in the
        // shared text.
        val link = Uri.parse("newsstand://app/issueProfile?publicationId=10&issueId=1001")
        val profile = app.launch(Intent(Intent.ACTION_VIEW, link))
        // Fails at once if the link opened some other screen.
        assertEquals(pkg + "MagazineProfileActivity", profile.javaClass.name)
        return profile
    }

    private fun Activity.view(vararg idNames: String): View {
        var view: View = window.decorView
        for (name in idNames) {
            // Each name is resolved to an id in the app's own package and looked up inside the
            // previous match. ("toc_list", "tv_view_all") therefore finds the view-all button of
            // the contents list and not another view-all button on the profile.
            view = view.findViewById(resources.getIdentifier(name, "id", packageName))
                ?: throw AssertionError("no view $name in ${javaClass.simpleName}")
        }
        return view
    }

    /** Where the view lies in its window. */
    private fun View.box(): Rect = AppDriver.box(this)

    /** Taps a view and follows the activity the app starts. */
    private fun tap(activity: Activity, vararg idNames: String): Activity {
        activity.view(*idNames).performClick()
        // Returns whichever activity is current after settling, so it is the new screen only when
        // the click started one.
        return app.settle()
    }

    @Test
    fun j16_profileShowsIssueAndButtons() {
        val profile = openProfile()
        val texts = app.visibleTexts()
        assertTrue(texts.toString(), texts.contains("June 2024"))
        assertTrue(texts.toString(), texts.any { it.contains("Cooking Today") })
        // the issue's name and its buttons lie below the toolbar, each button with its word, nothing drawn over them
        val toolbar = profile.view("magazine_profile_toolbar").box().bottom
        // Only shown buttons are checked, since one of the two may be hidden for this issue; the
        // next line requires at least one.
        val buttons = listOf("subscribe_button", "single_issue_button").map { profile.view(it) as TextView }.filter { it.isShown }
        assertTrue(buttons.isNotEmpty())
        (buttons + profile.view("issue_name")).forEach {
            // Each text must be non-blank, drawn with nothing over it, and start at or below the
            // toolbar's bottom edge.
            assertTrue("$it at ${it.box()}", (it as TextView).text.isNotBlank() && AppDriver.onTop(it) && it.box().top >= toolbar)
        }
    }

    @Test
    fun j17_coverTapOpensFullScreenCover() {
        val cover = tap(openProfile(), "issue_image")
        assertEquals(pkg + "IssueCoverActivity", cover.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Cooking Today"))
    }

    @Test
    fun j18_moreInfoShowsDescriptionAndOpensCategory() {
        app.tap(openProfile().view("more_button"))
        val info = app.settle()
        assertEquals(pkg + "IssueMoreInfoActivity", info.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().any { it.contains("Cooking Today") })
        // each text is seen below the toolbar, none on another
        val toolbar = info.view("toolbar").box().bottom
        val texts = listOf("issue_more_info_publication_name", "issue_more_info_issue_name", "category_label", "description",
            "publisher", "frequency", "language", "country").map { info.view(it) }
        // drop(i + 1) compares each view only with those after it, so every pair is tested once:
        // eight views give 28 pairs. Rect.intersects needs a real overlap, so views that only
        // touch at an edge pass.
        texts.forEachIndexed { i, text ->
            assertTrue("$text at ${text.box()}", AppDriver.onTop(text) && text.box().top >= toolbar &&
                texts.drop(i + 1).none { Rect.intersects(it.box(), text.box()) })
        }
        // Tapping the category label opens the list for that category, whose title "Food" is
        // checked below.
        app.tap(info.view("category_label"))
        val category = app.settle()
        assertEquals("com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity", category.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("Food", "Cooking Today")))
    }

    @Test
    fun j19_tocSeeAllListsStories() {
        val toc = tap(openProfile(), "toc_list", "tv_view_all")
        assertEquals(pkg + "TocListActivity", toc.javaClass.name)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("10 quick pasta recipes", "Summer salads in minutes")))
        // the rows start below the toolbar; a row's title is drawn on top
        val rows = toc.view("recycler_view") as RecyclerView
        // The first laid-out row must start at or below the toolbar's bottom edge.
        assertTrue(rows.getChildAt(0).box().top >= toc.view("toolbar").box().bottom)
        val title = rows.getChildAt(0).findViewById<View>(R.id.story_title)
        assertTrue("$title at ${title.box()}", AppDriver.onTop(title))
    }

    @Test
    fun j20_specialIssuesSeeAllListsSpecialIssuesOnly() {
        val list = tap(openProfile(), "special_issues_recyclerview", "tv_view_all")
        assertEquals(pkg + "PublicationIssueListActivity", list.javaClass.name)
        val shown = app.visibleTexts()
        // A regular issue such as May 2024 must be absent, so the list holds special issues only.
        assertTrue(shown.toString(), "Summer Special 2024" in shown && "May 2024" !in shown)
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to show the whole list
    fun j21_recommendationsSeeAllOpensList() {
        // a catalog with two more titles ("… 2", new ids): five to recommend, more than the list's four placeholders
        val dir = Files.createTempDirectory("catalog").toFile()
        // The path is relative to the working directory, and only the copy is edited.
        File("stubs/backend").copyRecursively(dir)
        // Publications get a shifted id; issues get both id and publication_id shifted, so the
        // copied issues belong to the copied publications.
        for ((file, ids) in listOf("publications" to listOf("id"), "issues" to listOf("id", "publication_id"))) {
            val all = JsonParser.parseString(File(dir, "data/$file.json").readText()).asJsonArray
            // A publication has no publication_id, so `?.` gives null and `null in 11..12` is
            // false; only its own id decides. For example, publication 11 becomes 1011 named
            // "World Report 2" if that is its name, and an issue of publication 12 gets
            // publication_id 1012. The mapping runs before any add, so the copies are not
            // themselves copied.
            all.map { it.deepCopy().asJsonObject }.filter { it["id"].asInt in 11..12 || it["publication_id"]?.asInt in 11..12 }.forEach { copy ->
                ids.forEach { copy.addProperty(it, copy[it].asInt + 1000) }
                if (file == "publications") copy.addProperty("name", copy["name"].asString + " 2")
                all.add(copy)
            }
            File(dir, "data/$file.json").writeText(all.toString())
        }
        // The server is restarted after the property is set, so it reads the edited catalog.
        System.setProperty("backend.data", File(dir, "data").path)
        try {
            BackendServer.stop()
            BackendServer.start()
            val list = tap(openProfile(), "recommended_issues_recyclerview", "tv_view_all")
            assertEquals(app.visibleTexts().toString(), pkg + "RecommendedIssuesListActivity", list.javaClass.name)
            // each recommendation is listed once
            val names = app.visibleTexts().filter { it.startsWith("World Report") || it.startsWith("Travel Escapes") || it.startsWith("Weekend Reads") }
            // The expected list gives both the order and the count of entries, so any repeated
            // recommendation fails.
            assertEquals(names.toString(), listOf("World Report", "Travel Escapes", "Weekend Reads", "World Report 2", "Travel Escapes 2"), names)
        } finally {
            System.clearProperty("backend.data")
            BackendServer.stop()
            dir.deleteRecursively()
        }
    }

    @Test
    fun j22_followPublicationShowsInFavorites() {
        val ctx = RuntimeEnvironment.getApplication()
        // The sign-in form is shown directly through the sign_in_form extra.
        val signIn = app.launch(Intent().putExtra("sign_in_form", true)
            .setClassName(ctx, "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"))
        (signIn.view("email_field") as android.widget.TextView).text = "ann@test.io"
        (signIn.view("password_field") as android.widget.TextView).text = "Passw0rd!"
        tap(signIn, "sign_in_button")
        // The follow action needs the signed-in user, which is why sign-in comes first.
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
        // Each of up to 40 rounds sleeps 20 ms and advances the looper by 250 ms.
        // nextStartedActivity removes the intent it returns, so the loop stops at the first
        // started intent.
        for (round in 0 until 40) {
            if (chooser != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertNotNull(chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser carries the send intent it offers as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // orEmpty makes a missing text fail this assertion instead of throwing.
        assertTrue(send.extras.toString(), send.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("1001"))
    }
}
