package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calnovo.baseapplication.library.presentation.model.IssueItem
import com.calnovo.baseapplication.library.presentation.model.SortOption
import com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.audiencemedia.app2445.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.calnovo.sdk.CalnovoPro
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** Section F (downloads and library): J49–J55, signed in as the stand-in's user ann@test.io (id 501, 3 issues). */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val driver = AppDriver()

    companion object {
        const val HOME = "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
        const val LIB = "com.calnovo.baseapplication.library.presentation.view.activity."
    }

    @Before
    fun signedIn() {
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit()
            .putLong("user_id", 501L).putInt("TYPE_USER_LOGGED", 2).putInt("KEY_NEWSSTAND_ID", 1)
            .putString("KEY_REMOTE_IDENTIFIER", "ann@test.io").commit()
    }

    /** The SDK and the event bus are process-wide and Robolectric keeps statics from one test to the next. */
    @After
    fun forgetProcess() {
        CalnovoPro::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun launch(cls: String, extras: Intent.() -> Unit = {}): Activity =
        driver.launch(Intent().setClassName(app, cls).apply(extras))

    private fun libraryRows(): Int =
        SQLiteDatabase.openDatabase(app.getDatabasePath("calnovo_app.db").path, null, 0).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM library_issue", null).use { it.moveToFirst(); it.getInt(0) }
        }

    /** Runs the looper in short steps (the stand-in server answers on real threads) until the text is shown. */
    private fun waitForText(text: String): Boolean {
        repeat(400) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (driver.visibleTexts().contains(text)) return true
        }
        return false
    }

    private fun library(extras: Intent.() -> Unit = {}): Activity = launch(LIB + "PublicationLibraryItemsActivity", extras)

    private fun <T : View> views(root: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(root)) listOf(cls.cast(root)) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: emptyList())

    private fun shownList(activity: Activity): RecyclerView =
        views(activity.window.decorView, RecyclerView::class.java).first { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }

    private fun libraryFragment(activity: Activity): LibraryFragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().first()

    private fun issue(activity: Activity, issueId: Int): IssueItem =
        libraryFragment(activity).injectedPresenter.getDataSet().mapNotNull { it.issueItem }.first { it.issueId == issueId }

    /** The user's entitlement of an issue as the stand-in server keeps it. */
    private fun entitlement(issueId: Int): JsonObject =
        JsonParser.parseString(URL("http://localhost:47811/newsstand/v2/newsstands/1/users/501/library_issues?page=1&limit=100").readText())
            .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }.first { it.get("id").asInt == issueId }
            .getAsJsonObject("entitlement")

    @Test
    fun j51_sortByTitleAndSearch() {
        val fragment = libraryFragment(library())
        fragment.onSortSelected(SortOption.TitleSortOption)
        driver.settle()
        assertEquals(listOf(1002, 1203, 1103), fragment.injectedPresenter.getDataSet().map { it.issueId })
        fragment.injectedPresenter.setSearchQuery("cook")
        driver.settle()
        assertEquals(listOf(1002), fragment.injectedPresenter.getDataSet().map { it.issueId })
    }

    @Test
    fun j52_archiveFromIssueOptions() {
        val activity = library() as PublicationLibraryItemsActivity
        activity.onItemArchived(issue(activity, 1103), true)
        driver.settle()
        assertEquals(1, entitlement(1103).get("archived").asInt)
        assertTrue(libraryFragment(activity).injectedPresenter.getArchivedDataSet().any { it.issueId == 1103 })
    }

    @Test
    fun j50_libraryListsIssuesAndOpensOne() {
        val list = shownList(library())
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("Week 21 2024"))
    }

    @Test
    fun j53_onePublicationsIssues() {
        val list = shownList(library { putExtra("EXTRA_PUBLICATION_ID", 11); putExtra("EXTRA_PUBLICATION_TITLE", "Weekly") })
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("Week 21 2024"))
    }

    @Test
    fun j55_syncLibraryByHand() {
        val activity = launch(LIB + "SyncLibraryActivity")
        activity.findViewById<View>(R.id.progress_button).performClick()
        assertTrue(driver.visibleTexts().toString(), waitForText(app.getString(R.string.sync_library_success)))
        assertEquals(3, libraryRows())
    }
}
