package jobs

import analytics2.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.analytics.EventLogger
import backend.BackendServer
import com.calnovo.sdk.CalnovoPro
import com.audiencemedia.app2445.R
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import com.calnovo.sdk.presentation.reader.view.custom.WebAppInterface
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import com.calnovo.sdk.presentation.download.event.DownloadFinishedEvent
import com.calnovo.sdk.presentation.download.event.DownloadIssueCompletedEvent
import org.greenrobot.eventbus.EventBus
import com.calnovo.sdk.R as SdkR
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.annotation.Config
import start.HostApplication
import database.DatabaseHelper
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Section E, reading (and F's issue download): the issue reader opened by "Read" on an owned issue's profile, and the
 * other reader screens through the SDK's own navigator, as the app's reader manager does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderJobsTest {
    private val app = AppDriver()
    private val navigator by lazy { SdkNavigatorImpl(RuntimeEnvironment.getApplication()) }
    private val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
    private val files = "http://localhost:${BackendServer.port()}/files/"

    @Before
    fun setUp() {
        BackendServer.start()
        BackendServer.reset()
    }

    /** Ann (user 501, entitled to Cooking Today May 2024) signed in, on a device on Wi-Fi; the profile of that issue. */
    private fun openOwnedIssueProfile(onWifi: Boolean = true): Activity {
        val ctx = RuntimeEnvironment.getApplication()
        ctx.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE).edit()
            .putLong("user_id", 501L).putInt("KEY_NEWSSTAND_ID", 1).commit()
        DatabaseHelper(ctx).userDao().createOrUpdate(UserTable(501L, "ann@test.io", "Ann", "Test", "ann-501"))
        com.calnovo.sdk.CalnovoPro.sdk().auth.signIn(501L) // as sign-in tells the reader SDK
        if (onWifi) shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(ctx, "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"))
        val profile = app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("newsstand://app/issueProfile?publicationId=10&issueId=1002")))
        waitFor { app.visibleTexts().contains(ctx.getString(R.string.read_button)) }
        return profile
    }

    private fun Activity.tap(idName: String): Activity {
        findViewById<View>(resources.getIdentifier(idName, "id", packageName)).performClick()
        return app.settle()
    }

    /** The name and parameters of each analytics event the app sends from now on. */
    private fun recordEvents(): MutableList<Pair<String, Map<String, String>?>> = mutableListOf<Pair<String, Map<String, String>?>>().also { events ->
        AnalyticsManager.init(RuntimeEnvironment.getApplication())
        AnalyticsManager.registerTracker(object : EventLogger {
            override fun logEvent(eventName: String, properties: Map<String, String>?) { events.add(eventName to properties) }
        })
    }

    /** Lets the app run until the condition holds (the download runs on real threads, at their own pace). */
    private fun waitFor(condition: () -> Boolean) {
        for (round in 0 until 15) if (condition()) return else app.settle()
    }

    /** "Read" on the owned issue's profile: the issue downloads and the reader opens. */
    private fun readOwnedIssue(onWifi: Boolean = true): Activity {
        openOwnedIssueProfile(onWifi).tap("single_issue_button")
        waitFor { app.current() is PdfReaderActivity || !onWifi }
        return app.current()
    }

    /** "Read" opens the issue at its first page, its pages bar and bottom bar on top of the page. */
    @Test
    fun j37_readOwnedIssueOpensPdfReader() {
        val reader = readOwnedIssue()
        assertTrue(app.visibleTexts().toString(), reader is PdfReaderActivity)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Cooking Today"))
        waitFor { reader.findViewById<View>(SdkR.id.pb_loading).visibility != View.VISIBLE }
        assertEquals(View.GONE, reader.findViewById<View>(SdkR.id.pb_loading).visibility)
        assertEquals(1, reader.findViewById<com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView>(SdkR.id.reader_view).getCurrentPage())
        assertTrue(AppDriver.onTop(reader.findViewById(SdkR.id.contents)))
        assertTrue(AppDriver.onTop(reader.findViewById(SdkR.id.navigation_recycler_view)))
        assertTrue(AppDriver.onTop(reader.findViewById(SdkR.id.pdf_toolbar_title)))
    }

    /** Leaving the reader with back is tracked as the reader closing, not as a search. */
    @Test
    fun j37_leavingReaderIsTrackedAsClosing() {
        val reader = readOwnedIssue()
        val events = recordEvents()
        reader.onBackPressed()
        app.settle()
        val ctx = RuntimeEnvironment.getApplication()
        val readerEvents = listOf(ctx.getString(SdkR.string.zsdk_an_action_reader_closing), ctx.getString(SdkR.string.zsdk_an_action_reader_search))
        assertEquals(readerEvents.take(1), events.map { it.first }.filter { it in readerEvents })
    }

    /** A link to the last page of an owned 4-page issue not yet downloaded, once the library has synced: the reader shows that page. */
    @Test
    fun j37_pageLinkOpensOwnedIssueAtItsPage() {
        openOwnedIssueProfile()
        app.launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("SELECTED_TAB", SdkR.id.menu_read))
        waitFor { "Travel Escapes" in app.visibleTexts() }
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("newsstand://app/reader?publicationId=12&issueId=1203&pageIndex=3")))
        waitFor { app.current() is PdfReaderActivity }
        val reader = app.current()
        waitFor { reader.findViewById<View>(SdkR.id.pb_loading).visibility != View.VISIBLE }
        assertTrue(reader is PdfReaderActivity)
        assertEquals(View.GONE, reader.findViewById<View>(SdkR.id.pb_loading).visibility)
        assertEquals(4, reader.findViewById<com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView>(SdkR.id.reader_view).getCurrentPage())
    }

    private fun open(navigate: SdkNavigatorImpl.() -> Unit): Activity {
        navigator.navigate()
        return app.settle()
    }

    @Test
    fun j44_storyImageOpensGallery() {
        val images = listOf(GalleryImage("one", files + "cover_1001.png", null, null),
                GalleryImage("two", files + "cover_1002.png", null, null))
        val shown = open { navigateToGalleryActivity(images, "two") }
        assertTrue(shown is GalleryActivity)
    }

    /** Starts the app (splash stores the newsstand), then follows a `/reader` link to an article. */
    private fun openArticleLink(articleId: Int): Activity {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        return app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("newsstand://app/reader?issueId=1001&articleId=$articleId")))
    }

    private fun Activity.id(name: String) = resources.getIdentifier(name, "id", packageName)

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The story's page, the reader's web view. */
    private fun page(reader: Activity): WebView = find(reader.window.decorView, WebView::class.java)!!

    /** Touches "Aa" in the reader's bottom bar at its centre and returns the text tools dialog. */
    private fun openTextTools(reader: Activity): android.app.Dialog {
        app.tap(reader.findViewById<View>(reader.id("text_tools")))
        app.settle()
        return ShadowDialog.getLatestDialog()
    }

    /** A device on Wi-Fi: the reader downloads issues only there unless mobile data is allowed. */
    private fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }


    /** The library's way into a story (`openStoryById`): the SDK downloads the issue and opens it in text mode. */
    @Test
    fun j38_storyOpensTextReaderThenSwitchesToPdf() {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        onWifi()
        val opening = GlobalScope.async(Dispatchers.IO) { CalnovoPro.sdk().reader.openReaderByStory(1001, 5001) }
        for (round in 0 until 10) if (!opening.isCompleted) app.settle()
        runBlocking { opening.await() }
        val text = app.settle()
        assertEquals("HtmlReaderActivity", text.javaClass.simpleName)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("Cooking Today", "PDF")))
        text.findViewById<View>(text.id("read_mode")).performClick()
        val pdf = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity", pdf.component?.className)
        assertTrue(text.isFinishing)
    }

    /** The text tools name their themes; a bigger font size reaches the story's page; the brightness bar reaches full
     *  brightness; theme and size are kept on next open. */
    @Test
    fun j40_textToolsThemeAndFontSizeAreKept() {
        val reader = openArticleLink(5001)
        val tools = openTextTools(reader)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("Light", "Sepia", "Grey", "Dark")))
        // the user moves the font size bar to its end, the biggest size
        tools.findViewById<android.widget.SeekBar>(reader.id("text_size_seek_bar")).run { progress = max }
        // and the brightness bar to its end: the screen at full brightness
        tools.findViewById<android.widget.SeekBar>(reader.id("brightness_seek_bar")).run { progress = max }
        assertEquals(1.0f, reader.window.attributes.screenBrightness, 0.001f)
        tools.findViewById<View>(reader.id("sepia_mode")).performClick()
        app.settle()
        assertTrue(shadowOf(page(reader)).lastLoadedUrl, shadowOf(page(reader)).lastLoadedUrl.contains("font-size:1.5em"))
        val again = app.launch(Intent(reader.intent))
        val sepia = again.getColor(again.resources.getIdentifier("zsdk_sepia_mode_bkg", "color", again.packageName))
        assertEquals(sepia, (page(again).background as android.graphics.drawable.ColorDrawable).color)
        val size = openTextTools(again).findViewById<android.widget.SeekBar>(again.id("text_size_seek_bar"))
        assertEquals(size.max, size.progress)
    }

    /** Closing the text tools with back reports the brightness once. */
    @Test
    fun j40_cancelledTextToolsTrackBrightnessOnce() {
        val reader = openArticleLink(5001)
        val tools = openTextTools(reader)
        val events = recordEvents()
        tools.cancel()
        app.settle()
        assertEquals(1, events.count { it.first == reader.getString(SdkR.string.zsdk_an_action_change_screen_brightness) })
    }

    /** In the PDF reader the font size bar is for text mode: touching it offers the switch, whose buttons say what they do. */
    @Test
    fun j40_sizeBarInPdfReaderOffersTextMode() {
        val reader = readOwnedIssue()
        app.tap(openTextTools(reader).findViewById(reader.id("text_size_seek_bar")))
        val dialog = ShadowDialog.getLatestDialog()
        val words = { word: String -> ArrayList<View>().apply { dialog.window!!.decorView.findViewsWithText(this, word, View.FIND_VIEWS_WITH_TEXT) } }
        assertTrue(app.visibleTexts().toString(), words("Cancel").single() is android.widget.Button)
        app.tap(words("Switch to text mode").single { it is android.widget.Button })
        assertEquals("HtmlReaderActivity", app.settle().javaClass.simpleName)
    }

    @Test
    fun j42_listenOpensPlayerForTheStory() {
        val reader = openArticleLink(5001)
        openTextTools(reader).findViewById<View>(reader.id("v_tts_area")).performClick()
        val player = app.settle()
        assertEquals("ArticlePlayerActivity", player.javaClass.simpleName)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("10 quick pasta recipes"))
    }

    /** Wikipedia is outside the tests' reach, so the lookup ends on the reader's connection error. */
    @Test
    fun j43_defineWordWithoutNetworkShowsConnectionError() {
        val reader = openArticleLink(5001)
        (shadowOf(page(reader)).getJavascriptInterface("JSInterface") as WebAppInterface).defineText("pasta")
        var texts = app.visibleTexts()
        for (step in 0 until 100) {
            if (texts.contains("Connection error")) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = app.visibleTexts()
        }
        assertTrue(texts.toString(), texts.contains("Connection error"))
    }

    @Test
    fun j45_httpLinkInStoryOpensTheBrowser() {
        val reader = openArticleLink(5001)
        val page = page(reader)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, files + "about.html")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(files + "about.html", opened.dataString)
    }

    @Test
    fun j46_freeArticleOpensInArticleReader() {
        val shown = openArticleLink(5001)
        assertEquals("ArticleReaderActivity", shown.javaClass.simpleName)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Cooking Today"))
        assertTrue(app.visibleTexts().none { it.contains("Subscribe or sign in") })
        assertTrue(!shown.findViewById<View>(shown.id("unlock_full_access_button")).isShown)
    }

    /** Opening a free article is tracked with its article and issue ids. */
    @Test
    fun j46_freeArticleOpeningIsTracked() {
        val events = recordEvents()
        val shown = openArticleLink(5001)
        val opened = events.filter { it.first == shown.getString(SdkR.string.an_action_open_explore_article) }.map { it.second }
        assertEquals(listOf("5001" to "1001"), opened.map { it?.get("article_id") to it?.get("issue_id") })
    }

    /** A story the user may not read (not free, no entitlement) opens as a preview with the paywall box. */
    @Test
    fun j46_lockedArticleOpensPreviewWithPaywall() {
        val shown = openArticleLink(5002)
        assertEquals("PreviewArticleReaderActivity", shown.javaClass.simpleName)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().any { it.contains("Subscribe or sign in to keep reading") })
        val unlock = shown.findViewById<android.widget.Button>(shown.id("unlock_full_access_button"))
        assertTrue(unlock.isShown && unlock.height > 0 && unlock.text.toString() == "Subscribe")
        // the preview card lies below the toolbar, nothing drawn over it
        val card = shown.findViewById<View>(shown.id("card_view"))
        val toolbar = shown.findViewById<View>(shown.id("toolbar"))
        assertTrue(AppDriver.onTop(card) && AppDriver.box(card).top >= AppDriver.box(toolbar).bottom)
    }

    /** A publisher's build with Latest news in place of Explore. */
    class LatestNewsBuild : HostApplication.OtherBuild() {
        override fun configValue(id: Int): Any? =
                if (id == R.array.tab_items) arrayOf("shop", "latest_news", "search", "read", "account") else null
    }

    /** J13 and J47: the Latest news tab lists the feed's stories; one opens as an external article. */
    @Test
    @Config(application = LatestNewsBuild::class, qualifiers = "h800dp")
    fun j13_j47_latestNewsOpensExternalArticle() {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH)).tap("btn_start")
        find(app.current().window.decorView, BottomNavigationView::class.java)!!.selectedItemId = SdkR.id.menu_explore
        waitFor { "Rain expected this weekend" in app.visibleTexts() }
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(listOf("Chefs share their favourite pasta", "Rain expected this weekend")))
        var card = ArrayList<View>().apply { app.current().window.decorView.findViewsWithText(this, "Rain expected this weekend", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        val shown = app.settle()
        assertTrue(shown is ExternalArticleActivity)
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Rain expected this weekend"))
        assertEquals(files + "news_2.html", shadowOf(page(shown)).lastLoadedUrl)
    }

    /** On a phone tall enough to list all seven tips below the toolbar. */
    @Test
    @Config(qualifiers = "h800dp")
    fun j48_howToNavigateListsTips() {
        val shown = open { navigateToHowTo() }
        assertTrue(shown is HowToNavigateActivity)
        assertTrue(app.visibleTexts().containsAll(listOf("Text tools", "Bookmarks", "PDF mode", "Text mode", "Pages overview")))
    }

    @Test
    fun j49_readingAnIssueDownloadsItWithNotification() {
        readOwnedIssue()
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        val done = RuntimeEnvironment.getApplication().getString(R.string.zsdk_download_complete)
        val titles = { shadowOf(manager).allNotifications.map { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString() } }
        waitFor { titles().contains(done) }
        assertTrue(titles().toString(), titles().contains(done))
    }

    /** A downloaded page file that cannot be opened is skipped: reading the issue again does not crash the app. */
    @Test
    fun j37_unreadablePageFileDoesNotCrashReader() {
        readOwnedIssue()
        val ctx = RuntimeEnvironment.getApplication()
        val manager = ctx.getSystemService(android.app.NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.any { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString() == ctx.getString(R.string.zsdk_download_complete) } }
        listOfNotNull(ctx.getExternalFilesDir(".resources"), java.io.File(ctx.filesDir, ".resources")).flatMap { it.walk().toList() }
            .single { it.name == "000002.pdf" && it.parentFile.parentFile.name == "1002" }.writeText("not a pdf")
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val reader = readOwnedIssue()
        app.settle()
        reader.findViewById<com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView>(SdkR.id.reader_view).destroy()
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    /** A reader open on an issue still downloading: another issue's download finishing does not mark this one as downloaded. */
    @Test
    fun j37_otherIssueFinishingLeavesReaderIssueDownloading() {
        readOwnedIssue()
        val downloading = runBlocking { CalnovoPro.sdk().content.getIssueInfo(1002) }!!.copy(isHtmlDownloadCompleted = false, isPdfDownloadCompleted = false)
        val reader = open { navigateToPdfReader(downloading, 1, false) } as PdfReaderActivity
        EventBus.getDefault().post(DownloadIssueCompletedEvent(12, 1203, 1))
        EventBus.getDefault().post(DownloadFinishedEvent)
        assertFalse(reader.issueInformation.isFullDownloaded)
    }

    @Test
    fun forbiddenDownloadDialogOnMobileData() {
        readOwnedIssue(onWifi = false)
        assertTrue(app.visibleTexts().toString(),
            app.visibleTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.download_using_data_popup_title)))
    }

    @Test
    fun j41_bookmarkPdfPageReachesServer() {
        readOwnedIssue().tap("bookmarks")
        val saved = java.net.URL("http://localhost:${BackendServer.port()}/bookmarks/bookmarks?query[user_ids][]=501").readText()
        assertTrue(saved, saved.contains("\"PDF\"") && saved.contains("1002"))
    }

    @Test
    fun j39_tocStoryJumpsToItsPage() {
        val reader = readOwnedIssue().tap("contents") as PdfReaderActivity
        app.frame()
        val toc = reader.findViewById<androidx.recyclerview.widget.RecyclerView>(SdkR.id.nav_drawer_recycler_view)
        val story = toc.getChildAt(2)
        assertTrue(texts(story).toString(), texts(story).contains("Inside a farmers market (May 2024)"))
        app.tap(story)
        app.settle()
        assertEquals(3, reader.findViewById<com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView>(SdkR.id.reader_view).getCurrentPage())
    }

    /** A touch on a page thumbnail opens that page with the bottom bar (Contents, Bookmarks, Text, Aa) shown. */
    @Test
    fun j39_thumbnailKeepsBottomBar() {
        val reader = readOwnedIssue()
        app.tap(reader.findViewById<androidx.recyclerview.widget.RecyclerView>(SdkR.id.navigation_recycler_view).getChildAt(2))
        app.settle()
        assertEquals(3, reader.findViewById<com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView>(SdkR.id.reader_view).getCurrentPage())
        assertTrue(AppDriver.onTop(reader.findViewById(SdkR.id.contents)))
    }

    /** A word with one match lists one story, also in an issue read again; a touch on the search's clear control empties it and lists all three. */
    @Test
    fun j39_tocSearchClearListsEveryStory() {
        readOwnedIssue() // each Read indexes the issue's stories for search
        val reader = readOwnedIssue().tap("contents")
        app.frame()
        val search = reader.findViewById<android.widget.EditText>(SdkR.id.tocSearchView)
        val toc = reader.findViewById<androidx.recyclerview.widget.RecyclerView>(SdkR.id.nav_drawer_recycler_view)
        search.setText("farmers")
        waitFor { toc.childCount == 1 }
        assertEquals(texts(toc).toString(), 1, toc.childCount)
        app.tap(reader.findViewById(SdkR.id.clearTocSearch))
        waitFor { toc.childCount == 3 }
        assertEquals("", search.text.toString())
        assertTrue(toc.isShown)
        assertEquals(3, toc.childCount)
    }

    private fun texts(view: View): List<String> = if (view is android.widget.TextView) listOf(view.text.toString())
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
}
