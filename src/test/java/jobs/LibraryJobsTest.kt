/*
 * Runs the library jobs end to end under Robolectric against BackendServer. Each test signs the
 * test user in through the real form, opens Home on its Read tab, then clicks rows, bottom sheets
 * and dialogs. The private helpers walk the view tree to find texts, list rows and views by type.
 * They also poll the main looper, because server answers and downloads arrive asynchronously.
 * Assertions check what the screen shows and, through http, what the backend stored. setUp must
 * run before each test: it starts and resets the server and reports a connected Wi-Fi network.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import com.calnovo.baseapplication.user.presentation.fragment.AccountFragment
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.IssueInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import start.AppDriver
import start.AppDriver.http

/** Section F, Downloads and library: the library jobs for the signed-in test user (Ann) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    /**
     * One driver per test, since JUnit builds a new instance of the class for every test method;
     * it launches activities, settles the looper and reads visible texts.
     */
    private val app = AppDriver()
    /**
     * A getter rather than a stored value, so it reads the application of the test that is running
     * at each use.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start()
        BackendServer.reset()
        // ShadowLog.stream sends the app's android.util.Log output to standard out, so the app's
        // logs appear beside a failing test's output.
        ShadowLog.stream = System.out
        // the device is on Wi-Fi
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * The signed-in user id as the app stores it; the default 0L is what this returns before
     * sign-in completes, which the wait in signIn treats as not yet signed in.
     */
    private fun userId(): Long =
            context.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).getLong("user_id", 0L)

    /** Settles the app until the condition holds (the stand-in server answers at the pace of the machine). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(8) { if (condition()) return else app.settle() }
    }

    /** Starts the app from the launcher (the splash stores the newsstand), then signs Ann in through the form. */
    private fun signIn() {
        app.launch(Intent(Intent.ACTION_MAIN).setClass(context, SplashActivity::class.java))
        // AuthenticationActivity is opened by class name with the sign_in_form extra, and the
        // launched activity is kept to reach its fields.
        val form = app.launch(Intent().setClassName(context, AUTH).putExtra("sign_in_form", true)
                .putExtra("sign_in_process_source_screen", "test"))
        val root = form.window.decorView
        root.findViewById<TextView>(R.id.email_field).text = "ann@test.io"
        root.findViewById<TextView>(R.id.password_field).text = "Passw0rd!"
        root.findViewById<View>(R.id.sign_in_button).performClick()
        // The sign-in request is answered asynchronously, so this polls until the prefs hold user
        // 501 before asserting it.
        waitFor { userId() == 501L }
        assertEquals(501L, userId())
    }

    /** Ann's library: the Home Read tab as HomeNavigator opens it, once the sync has listed her issues. */
    private fun library(): Activity {
        signIn()
        // SELECTED_TAB with menu_read makes Home show its Read tab, which hosts LibraryFragment.
        val home = app.launch(Intent(context, HomeActivity::class.java).putExtra("SELECTED_TAB", com.calnovo.sdk.R.id.menu_read))
        // A known title in the list shows the sync has listed the issues; until then the page may
        // show only a progress state.
        waitFor { "World Report" in texts(home) }
        // first throws NoSuchElementException if Home holds no LibraryFragment, which fails the
        // test before any row lookup.
        assertTrue((home as FragmentActivity).supportFragmentManager.fragments.first { it is LibraryFragment }.isResumed)
        return home
    }

    /** The library page of Home: the pager keeps every tab's page (the storefront's rows too) laid out beside it. */
    private fun page(home: Activity): View =
            (home as FragmentActivity).supportFragmentManager.fragments.first { it is LibraryFragment }.requireView()

    /**
     * Texts of the library page only, in depth-first order. texts() without an argument covers all
     * visible windows and is used for dialogs and other activities.
     */
    private fun texts(home: Activity) = textsOf(page(home))

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private fun clickText(root: View, text: String): Boolean {
        // Only an exact, whole-text match on a shown TextView counts. The climb stops at the first
        // clickable ancestor, so a label inside a row reaches the row's listener; with none, the
        // TextView itself is clicked.
        if (root is TextView && root.text.toString() == text && root.isShown) {
            var v: View? = root
            while (v != null && !v.isClickable) v = v.parent as? View
            return (v ?: root).performClick()
        }
        // Depth-first. A match whose click reports false (no listener handled it) does not stop
        // the search, so a later view with the same text may still be clicked.
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }

    /**
     * Depth-first: returns the view itself if it is of the type and shown, else the first such
     * descendant, else null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view) && view.isShown) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * All visible texts of the app's windows, including dialogs and activities other than Home.
     */
    private fun texts() = app.visibleTexts()

    /** Runs the app in short steps until it starts the named activity: the intent it builds (an issue downloads first). */
    private fun started(activity: String): Intent {
        // At most 1000 rounds, about 20 seconds of real time. The real sleep lets background
        // threads (downloads, HTTP) progress, and idleFor runs the main-looper tasks they posted
        // meanwhile.
        repeat(1000) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each call pops one started intent from the application's queue, so intents for other
            // activities are dropped while waiting.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // Matching on the end of the class name lets callers pass the simple name, such as
            // "PdfReaderActivity".
            if (next?.component?.className?.endsWith(activity) == true) return next
        }
        // The failure message lists the visible texts, to show which screen the app stopped on.
        throw AssertionError("$activity not started: " + texts())
    }

    /** The list row (a RecyclerView's child) showing the text. */
    private fun row(root: View, text: String): View? {
        // A row is a direct child of a RecyclerView that is shown, holds a shown TextView, and has
        // the text as one whole element of its visible texts; otherwise the search recurses
        // depth-first and returns the first match or null.
        if (root.parent is RecyclerView && root.isShown && find(root, TextView::class.java) != null &&
                textsOf(root).contains(text)) return root
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }
    }

    /**
     * A view that is not VISIBLE contributes nothing, and its children are skipped too. A TextView
     * gives exactly one string, so a row's texts are compared as whole strings.
     */
    private fun textsOf(view: View): List<String> =
        if (view.visibility != View.VISIBLE) emptyList()
        else if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textsOf(g.getChildAt(it)) } } ?: emptyList()

    /** Runs the app in short steps until the text shows (a snackbar stays for a few seconds only). */
    private fun shows(text: String): Boolean {
        // Checks before each idle, so text already shown passes at once; 100 rounds give about 2
        // seconds of real time and 10 seconds of looper time before it returns false.
        repeat(100) {
            if (text in texts()) return true
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return false
    }

    @Test
    fun j49_downloadFromLibraryOptions() {
        // The bookmark is stored on the backend before sign-in, so it already exists when the app
        // first loads the user's data.
        bookmark("11", "1103", "World Report", "Week 21 2024")
        val home = library()
        // !! fails the test with a NullPointerException if no shown row has the title; the options
        // area opens the issue's bottom sheet.
        row(page(home), "World Report")!!.findViewById<View>(R.id.entitlement_recycler_item_mylib_options_rl).performClick()
        app.settle()
        (home as FragmentActivity).supportFragmentManager.fragments.last { it.javaClass.simpleName == "IssueOptionsBottomSheet" }
                .requireView().findViewById<View>(R.id.bottom_sheet_item_download).performClick()
        // The Downloaded tab's empty-state title; its absence means that tab lists at least one
        // issue.
        val downloaded = context.getString(R.string.no_issues_downloaded_title)
        // the Downloaded tab lists the issue (downloading, then done)
        waitFor { texts(home).count { it == "World Report" } == 2 }
        assertTrue(texts(home).toString(), downloaded !in texts(home))
        assertEquals(texts(home).toString(), 2, texts(home).count { it == "World Report" })
        // once the download ends, the issue's cover shows the downloaded mark, no longer "Downloading", without reopening
        val cover = { row(page(home), "World Report")!! }
        waitFor { cover().findViewById<View>(R.id.v_issue_downloaded_indicator).isShown }
        assertTrue(textsOf(cover()).toString(), cover().findViewById<View>(R.id.v_issue_downloaded_indicator).isShown &&
                context.getString(R.string.my_lib_status_downloading) !in textsOf(cover()))
        // Delete: the dialog's words say what "Yes" does to the issue's bookmarks (keeps them)
        cover().findViewById<View>(R.id.entitlement_recycler_item_mylib_options_rl).performClick()
        app.settle()
        home.supportFragmentManager.fragments.last { it.javaClass.simpleName == "IssueOptionsBottomSheet" }
                .requireView().findViewById<View>(R.id.bottom_sheet_item_delete).performClick()
        app.settle()
        // The dialog's message is matched whole, with the publication and issue names filled in.
        assertTrue(texts().toString(), "Delete World Report - Week 21 2024 from this device. Keep its bookmarks?" in texts())
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // After Yes, the Downloaded tab shows its empty state again.
        waitFor { downloaded in texts(home) }
        // The Bookmarks tab; "Page 3" still being listed there shows that deleting the download
        // kept the bookmark.
        clickText(page(home), "Bookmarks")
        app.settle()
        assertTrue(texts(home).toString(), downloaded in texts(home) && "Page 3" in texts(home))
    }

    @Test
    fun j50_libraryListsOwnedIssues() {
        val home = library()
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Cooking Today", "Travel Escapes", "World Report")))
        // No syncing text means the sync that library() waited on has finished, not just started.
        assertTrue(texts(home).toString(), context.getString(R.string.syncing) !in texts(home))
        // a touch at the centre of an issue's cover opens it (the issue downloads, then the reader starts)
        app.tap(row(page(home), "World Report")!!.findViewById(R.id.iv_cover))
        // Fails with an AssertionError if the reader is not started within about 20 seconds.
        started("PdfReaderActivity")
    }

    @Test
    fun j51_sortByTitleAndSearch() {
        val home = library()
        // The filter menu item opens the sort bottom sheet, found below by its fragment tag.
        shadowOf(home).clickMenuItem(R.id.filter_action)
        app.settle()
        val sheet = (home as FragmentActivity).supportFragmentManager.findFragmentByTag("LibrarySortBottomSheet")!!
        sheet.requireView().findViewById<View>(R.id.alphabetical_sort_type).performClick()
        app.settle()
        // Keeps only the three titles, in the order the page shows them; comparing with the
        // alphabetical list checks the order, not just the presence.
        val titles = texts(home).filter { it in listOf("Cooking Today", "Travel Escapes", "World Report") }
        assertEquals(texts(home).toString(), listOf("Cooking Today", "Travel Escapes", "World Report"), titles)
        find(home.window.decorView, Toolbar::class.java)!!.menu.findItem(R.id.search_action).expandActionView()
        val search = find(home.window.decorView, SearchView::class.java)!!
        // Types "c", "co", "coo", "cook" one letter at a time without submitting, as a user typing
        // would.
        for (typed in 1..4) search.setQuery("cook".take(typed), false)
        app.settle()
        assertTrue(texts(home).toString(), "Cooking Today" in texts(home) && "World Report" !in texts(home))
    }

    @Test
    fun j52_archiveFromIssueOptions() {
        val home = library()
        row(page(home), "World Report")!!.findViewById<View>(R.id.entitlement_recycler_item_mylib_options_rl).performClick()
        app.settle()
        // last picks the most recently added sheet if the manager holds more than one.
        val sheet = (home as FragmentActivity).supportFragmentManager.fragments.last { it.javaClass.simpleName == "IssueOptionsBottomSheet" }
        sheet.requireView().findViewById<View>(R.id.bottom_sheet_item_archive).performClick()
        app.settle()
        // The backend's library JSON for user 501 must now mark an issue as archived.
        assertTrue(http(LIBRARY_ISSUES, "GET", null).contains("\"archived\":1"))
        assertTrue(texts(home).toString(), context.getString(R.string.no_issues_archived_title) !in texts(home))
    }

    @Test
    fun j31_returnCheckedOutIssueFromLibraryOptions() {
        // Ann holds the all-access bundle and checked out June 2024 on another device
        http("/commerce/v2/orders", "POST", """{"user_id":501,"items":[{"product_id":123,"price_id":31}]}""")
        // Grants user 501 checkout access to issue 1001 of publication 10 on the backend, before
        // the app starts.
        http("/entitlement/v2/issue_checkouts", "POST", """{"project_id":1,"user_id":501,"publication_id":10,"issue_id":1001,"grant_access":1}""")
        val home = library()
        // The checked-out issue may be listed after the others, so this waits for its row before
        // clicking.
        waitFor { row(page(home), "June 2024") != null }
        row(page(home), "June 2024")!!.findViewById<View>(R.id.entitlement_recycler_item_mylib_options_rl).performClick()
        app.settle()
        (home as FragmentActivity).supportFragmentManager.fragments.last { it.javaClass.simpleName == "IssueOptionsBottomSheet" }
                .requireView().findViewById<View>(R.id.bottom_sheet_item_remove).performClick()
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        // The backend's library for user 501 no longer contains issue 1001.
        assertFalse(http(LIBRARY_ISSUES, "GET", null).contains("\"id\":1001"))
        // the library no longer lists the returned issue, also when opened again
        assertTrue(texts(home).toString(), "World Report" in texts(home) && "June 2024" !in texts(home))
        // A new Home instance rebuilds the list from stored data, so this checks the return lasts
        // beyond the screen where it was made.
        val again = app.launch(Intent(context, HomeActivity::class.java).putExtra("SELECTED_TAB", com.calnovo.sdk.R.id.menu_read))
        waitFor { "World Report" in texts(again) }
        assertTrue(texts(again).toString(), "World Report" in texts(again) && "June 2024" !in texts(again))
    }

    /** Ann's bookmark of page 3, saved earlier by the app on another device. */
    private fun bookmark(publication: String, issue: String, publicationName: String, issueName: String) {
        // its uuid is the app's fingerprint (owner, "PDF", project, publication, issue, page index)
        val uuid = BigInteger(1, MessageDigest.getInstance("MD5").digest("501PDF1${publication}${issue}2".toByteArray())).toString(16).padStart(32, '0')
        // The uuid line above hashes the concatenated fields with MD5 and reads the digest as a
        // positive number (signum 1). Hex printing drops leading zeros, so padStart restores the
        // 32 digits. "page" 2 is the zero-based index, and "folio_number" 3 is the label the list
        // shows.
        http("/bookmarks/bookmarks", "PUT", """[{"uuid":"$uuid","user_id":"501","type":"PDF","project_id":"1",
            "publication_id":"$publication","issue_id":"$issue","issue_name":"$issueName","issue_cover":"","issue_published_at":"2024-05-01T00:00:00+0000",
            "folio_number":"3","article_id":"","page":"2","thumbnail":"","created_at":"2024-06-01T10:00:00+0000",
            "publication_name":"$publicationName","article_title":""}]""")
    }

    @Test
    fun j54_openAndDeleteBookmark() {
        // A bookmark on page 3 of issue 1002 of publication 10, stored before the app starts.
        bookmark("10", "1002", "Cooking Today", "May 2024")
        val home = library()
        clickText(page(home), "Bookmarks")
        app.settle()
        clickText(page(home), "Page 3")
        // Clicking the bookmark row opens the reader at the bookmarked page.
        val reader = started("PdfReaderActivity")
        // page index 2 is the third page, which the reader stores as the last one read
        assertEquals(3, reader.getParcelableExtra<IssueInformation>("EXTRA_ISSUE_INFORMATION")!!.lastItemRead)
        // bulk delete: long-press, Delete in the action bar, confirm
        row(page(home), "Page 3")!!.findViewById<View>(R.id.clickable_area).performLongClick()
        app.settle()
        // The action mode's bar is an ActionBarContextView, and its ActionMenuView holds Delete;
        // performIdentifierAction runs that item as a tap would.
        find(find(home.window.decorView, ActionBarContextView::class.java)!!, ActionMenuView::class.java)!!
                .menu.performIdentifierAction(R.id.action_delete, 0)
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        // The backend keeps the deleted bookmark in its list with is_deleted set, so this checks
        // the flag.
        assertTrue(http(BOOKMARKS, "GET", null).contains("\"is_deleted\":true"))
        assertTrue(texts(home).toString(), "Page 3" !in texts(home))
    }

    @Test
    fun j54_storyBookmarkWithANineDigitArticleIdIsListed() {
        // Ann's bookmark of a story, saved earlier by the app on another device (owner, "TEXT", project, publication, issue, story)
        val uuid = BigInteger(1, MessageDigest.getInstance("MD5").digest("501TEXT1101002987654321".toByteArray())).toString(16).padStart(32, '0')
        // Stored the same way as bookmark() but as a TEXT bookmark with an empty page and a
        // nine-digit article_id; the test passes if the story's title shows on the Bookmarks tab.
        http("/bookmarks/bookmarks", "PUT", """[{"uuid":"$uuid","user_id":"501","type":"TEXT","project_id":"1",
            "publication_id":"10","issue_id":"1002","issue_name":"May 2024","issue_cover":"","issue_published_at":"2024-05-01T00:00:00+0000",
            "folio_number":"","article_id":"987654321","page":"","thumbnail":"","created_at":"2024-06-01T10:00:00+0000",
            "publication_name":"Cooking Today","article_title":"Pasta night"}]""")
        val home = library()
        clickText(page(home), "Bookmarks")
        app.settle()
        assertTrue(texts(home).toString(), "Pasta night" in texts(home))
    }

    @Test
    fun j53_publicationIssues() {
        // Orders product 5001 for user 501 on the backend before the app signs in and syncs.
        http("/commerce/v2/orders", "POST", """{"user_id":501,"items":[{"product_id":5001}]}""")
        val home = library()
        shadowOf(home).clickMenuItem(R.id.filter_action)
        app.settle()
        (home as FragmentActivity).supportFragmentManager.findFragmentByTag("LibrarySortBottomSheet")!!
                .requireView().findViewById<View>(R.id.alphabetical_sort_type).performClick()
        app.settle()
        // With the alphabetical sort, clicking the publication's title opens its own items screen
        // rather than an issue.
        clickText(page(home), "Cooking Today")
        // settle returns the activity on top after the app settles, here the publication's items
        // screen.
        val screen = app.settle()
        assertEquals(PUBLICATION_ITEMS, screen.javaClass.name)
        // That screen lists only its publication's issues, so another publication's title must be
        // absent.
        assertTrue(texts().toString(), texts().containsAll(listOf("June 2024", "May 2024")) && "World Report" !in texts())
    }

    @Test
    fun j55_syncLibraryByHand() {
        library() // after the sign-in's sync, a sync by hand runs again and the library lists the issues
        // The manual sync screen is opened by class name over the library opened above.
        val screen = app.launch(Intent().setClassName(context, SYNC_LIBRARY))
        app.tap(screen.findViewById(R.id.progress_button))
        // shows polls for the success text because the snackbar stays only a few seconds; "Go to
        // library" is read in the same pass.
        assertTrue(texts().toString(), shows(context.getString(R.string.sync_library_success)) && "Go to library" in texts())
        clickText(screen.window.decorView, "Go to library")
        // The activity on top after "Go to library", expected to be Home with the library.
        val home = app.settle()
        waitFor { "World Report" in texts(home) }
        assertTrue(texts(home).toString(), "World Report" in texts(home))
    }

    @Test
    fun j49_downloadCompletedNotificationOpensTheLibrary() {
        signIn()
        // Intent(...) copies the intent the download engine holds, so launching it does not change
        // the engine's own instance; !! fails the test if the engine has none.
        val home = app.launch(Intent(CalnovoPro.sdk().engine.downloadCompletedPendingIntent!!))
        assertTrue((home as FragmentActivity).supportFragmentManager.fragments.any { it is LibraryFragment && it.isResumed })
    }

    @Test
    fun j49_downloadPausedForMobileDataNotificationOpensTheAccountTab() {
        signIn()
        // the notification's intent, as the download engine hands it to the system
        val home = app.launch(Intent(CalnovoPro.sdk().engine.downloadPausedMobileDataPendingIntent!!))
        // The mobile-data pause notification leads to Home with the Account tab resumed instead of
        // the library.
        assertTrue((home as FragmentActivity).supportFragmentManager.fragments.any { it is AccountFragment && it.isResumed })
    }

    companion object {
        /**
         * Backend path for user 501's library on newsstand 1: first page, up to 100 issues, status
         * 1.
         */
        const val LIBRARY_ISSUES = "/newsstand/v2/newsstands/1/users/501/library_issues?page=1&limit=100&status=1"
        const val BOOKMARKS = "/bookmarks/bookmarks?query[user_ids][]=501"
        /**
         * Activities opened by class name, without importing their classes.
         */
        const val AUTH = "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
        const val SYNC_LIBRARY = "com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity"
        const val PUBLICATION_ITEMS = "com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity"
    }
}
