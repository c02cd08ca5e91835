package jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapters.NewsstandAdapter
import backend.BackendServer
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager
import com.calnovo.baseapplication.home.presentation.view.custom.InfinitePagerAdapter
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment2
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment
import com.calnovo.baseapplication.story.presentation.view.fragment.TabsViewState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import java.time.Duration

/** Section B, Discovery: the storefront, lists, categories, campaigns, Explore, search and the store switch. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryJobsTest {
    private val app = AppDriver()

    @Before
    fun backend() {
        BackendServer.start()
    }

    /** Starts the app from its launcher screen (the splash stores the newsstand), then opens the screen as its navigator does. */
    private fun open(activity: String, vararg extras: Pair<String, Any>): AppDriver {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), activity)
        extras.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        app.launch(intent)
        return app
    }

    private fun assertShown(vararg texts: String) {
        val shown = app.visibleTexts()
        texts.forEach { assertTrue("'$it' not in $shown (${app.current().javaClass.simpleName})", shown.contains(it)) }
    }

    @Test
    fun j10_viewAllListsIssues() {
        open(
            "com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity",
            "EXTRA_LIST_VIEW_TYPE_ID" to 0, "EXTRA_LIST_TITLE" to "Top sellers", "EXTRA_LIST_TYPE" to "issue",
            "EXTRA_IS_DEEPLINK" to false, "EXTRA_ISSUE_LIST_IDENTIFIER" to "top_sellers"
        )
        assertShown("Top sellers", "June 2024")
    }

    /** The view-all list of top sellers, as the storefront's "View all >" opens it. */
    private fun topSellersListIntent() = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity")
        .putExtra("EXTRA_LIST_VIEW_TYPE_ID", 0).putExtra("EXTRA_LIST_TITLE", "Top sellers").putExtra("EXTRA_LIST_TYPE", "issue")
        .putExtra("EXTRA_IS_DEEPLINK", false).putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "top_sellers")

    @Test
    fun j10_viewAllListLoadsAfterRecreationFollowingAFailedFirstPage() {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        val intent = topSellersListIntent()
        // the first page fails offline
        BackendServer.stop()
        val failed = app.launch(intent)
        BackendServer.start()
        // back online, the screen is recreated from the state it saved (as on rotation) and lists the issues
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(failed, state)
        val again = Robolectric.buildActivity(failed.javaClass, failed.intent).setup(state).get()
        app.settle()
        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        val shown = texts(again.window.decorView)
        assertTrue(shown.toString(), "June 2024" in shown)
    }

    @Test
    fun j10_viewAllListAddsItsLoadingRowAfterTheIssuesWhileTheNextPageLoads() {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        val intent = topSellersListIntent()
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).create()
        // the list's own adapter (placeholders stand in for it until the first page is in)
        val list = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
        val rows = mutableListOf<String>()
        ((list.getTag(R.id.ghost_recycler_adapter) ?: list.adapter) as RecyclerView.Adapter<*>).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += "added $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows += "removed $positionStart" }
        })
        screen.start().resume().visible()
        app.settle()
        // near the end of the 8 issues the next page is asked for: the loading row comes after them, and goes once that page is in
        assertEquals(listOf("added 8", "removed 8"), rows)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, for where the views lie
    fun j11_categoryListsItsIssues() {
        open(
            "com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity",
            "EXTRA_LIST_TITLE" to "Lifestyle", "EXTRA_ISSUE_LIST_IDENTIFIER" to "113", "EXTRA_IS_DEEPLINK" to false
        )
        assertShown("Lifestyle", "Cooking Today", "Travel Escapes")
        // the sheet's default, Most popular, reaches the server as sort=rank,-relevance: Travel Escapes ranks first
        val shown = app.visibleTexts()
        assertTrue(shown.toString(), shown.indexOf("Travel Escapes") < shown.indexOf("Cooking Today"))
        // the first row lies below the toolbar, drawn on top
        val first = app.current().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        assertTrue(AppDriver.box(first).top >= AppDriver.box(app.current().findViewById(R.id.toolbar)).bottom && AppDriver.onTop(first))
        app.current().findViewById<View>(R.id.toolbar_action_sort).performClick()
        app.settle()
        assertShown("Most popular", "Recommended", "Title")
        val sheet = (app.current() as FragmentActivity).supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG)!!.requireView()
        // "Sort by" above the rows; each row's title beside its radio button
        val rows = listOf(R.id.alphabetical_sort_type, R.id.most_popular_sort_type, R.id.recommended_sort_type).map { sheet.findViewById<View>(it) }
        assertTrue(AppDriver.box(sheet.findViewById(R.id.zbsh_header)).bottom <= rows.minOf { AppDriver.box(it).top })
        rows.filter { it.isShown }.forEach { row ->
            val radio = AppDriver.box(row.findViewById(R.id.sort_radiobutton))
            val title = AppDriver.box(row.findViewById(R.id.sort_title))
            assertTrue("$radio $title", title.left >= radio.right && title.top < radio.bottom && radio.top < title.bottom)
        }
        app.tap(rows[0])
        app.settle()
        val sorted = app.visibleTexts()
        assertTrue(sorted.toString(), sorted.indexOf("Cooking Today") in 0 until sorted.indexOf("Travel Escapes"))
    }

    @Test
    fun j12_campaignListShowsItsIssues() {
        open(
            "com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity",
            "EXTRA_ISSUE_LIST_IDENTIFIER" to "7", "EXTRA_LIST_TITLE" to "Summer",
            "EXTRA_CAMPAIGN_CODE" to "SUMMER24", "EXTRA_IS_DEEPLINK" to false
        )
        assertShown("Summer", "Summer Special 2024", "Cooking Today", "July 2024", "Travel Escapes")
        // World Report and Weekend Reads have no issue in the campaign
        assertTrue(app.visibleTexts().none { it in setOf("World Report", "Weekend Reads") })
    }

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The view of the first fragment of a type (Home keeps its other tabs' pages alive). */
    private fun viewOf(type: Class<out Fragment>): View {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.current() as FragmentActivity).supportFragmentManager).first { type.isInstance(it) }.requireView()
    }

    /** The visible texts inside the view of the first fragment of a type. */
    private fun textsOf(type: Class<out Fragment>): List<String> {
        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(viewOf(type))
    }

    /** Settles until the check gives a value: answers take real time, which settle() may run ahead of. */
    private fun <T : Any> await(check: () -> T?): T {
        repeat(5) { check()?.let { return it }; app.settle() }
        return check()!!
    }

    /** Starts the app from the launcher, passes onboarding and opens a Home tab. */
    private fun home(tab: Int) {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
            .findViewById<View>(R.id.btn_start)!!.performClick()
        find(app.settle().window.decorView, BottomNavigationView::class.java)!!.selectedItemId = tab
        app.settle()
    }

    @Test
    @Config(qualifiers = "h1000dp") // a phone tall enough to show every row of the shop
    fun j09_shopShowsBannersCategoriesAndRows() {
        home(com.calnovo.sdk.R.id.menu_shop)
        val banners = await { find(app.current().window.decorView, AutoScrollViewPager::class.java)?.adapter }
        assertEquals(6, (banners as InfinitePagerAdapter).size())
        val shop = textsOf(StorefrontFragment::class.java)
        // the strip keeps the fixed category order (113 Lifestyle first), not the server's by-name order
        assertEquals("Lifestyle", shop.first { it in setOf("Food", "Lifestyle", "News", "Travel") })
        assertTrue(shop.toString(), shop.containsAll(listOf("Recommended for you", "Top sellers", "Our titles", "View all >")))
    }

    @Test
    fun j13_exploreFreeTabShowsArticleCards() {
        home(com.calnovo.sdk.R.id.menu_explore)
        assertShown("Free", "Trending", "Most read")
        val explore = await { textsOf(FeaturedArticlesFragment::class.java).takeIf { "10 quick pasta recipes" in it } }
        assertTrue(explore.toString(), explore.containsAll(listOf("Cooking Today", "3 min")))
        // the first card's texts lie apart, each readable where it is drawn
        val title = seen("10 quick pasta recipes")!!
        val card = title.parent as View
        listOf(R.id.story_title, R.id.story_publication_name, R.id.story_reading_time, R.id.story_excerpt).forEach {
            val text = card.findViewById<TextView>(it)
            assertTrue("${text.text} covered", AppDriver.onTop(text))
        }
    }

    @Test
    fun j13_exploreKeepsTheChosenTabWhenAnotherTabIsDropped() {
        home(com.calnovo.sdk.R.id.menu_explore)
        await { textsOf(FeaturedArticlesFragment::class.java).takeIf { "10 quick pasta recipes" in it } }
        val tabs = app.current().findViewById<TabLayout>(com.calnovo.sdk.R.id.tabs)
        tabs.getTabAt(1)!!.select()
        app.settle()
        // the last tab's page finds nothing to show, and the tab is dropped
        val explore = featuredArticles()
        explore.onFailure(explore.featuredArticlesPresenter.articlesTabList[2])
        app.settle()
        assertEquals(listOf("Trending", "Trending"), listOf(tabs.getTabAt(tabs.selectedTabPosition)!!.text,
            tabs.getTabAt(explore.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)!!.text).map { it.toString() })
    }

    @Test
    fun j13_exploreReportsATabChoiceOnceAfterAnActivityResult() {
        home(com.calnovo.sdk.R.id.menu_explore)
        await { textsOf(FeaturedArticlesFragment::class.java).takeIf { "10 quick pasta recipes" in it } }
        val explore = featuredArticles()
        explore.onActivityResult(0, Activity.RESULT_OK, null)
        app.settle()
        val presenter = explore.featuredArticlesPresenter
        val chosen = mutableListOf<Int>()
        explore.featuredArticlesPresenter = object : FeaturedArticlesPresenter by presenter {
            override fun onTabSelected(position: Int) {
                chosen.add(position)
                presenter.onTabSelected(position)
            }
        }
        app.current().findViewById<TabLayout>(com.calnovo.sdk.R.id.tabs).getTabAt(1)!!.select()
        app.settle()
        assertEquals(listOf(1), chosen)
    }

    /** A deeplink to a tab that lands while the tabs reload selects that tab once they are back. */
    @Test
    fun j13_exploreDeeplinkDuringTabReloadSelectsItsTab() {
        home(com.calnovo.sdk.R.id.menu_explore)
        await { textsOf(FeaturedArticlesFragment::class.java).takeIf { "10 quick pasta recipes" in it } }
        val explore = featuredArticles()
        explore.render(TabsViewState.Idle)
        explore.selectTabFromDeeplink("trending")
        explore.render(TabsViewState.TabsLoaded(explore.featuredArticlesPresenter.articlesTabList))
        app.settle()
        val tabs = app.current().findViewById<TabLayout>(com.calnovo.sdk.R.id.tabs)
        assertEquals("Trending", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
    }

    private fun featuredArticles(): FeaturedArticlesFragment {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.current() as FragmentActivity).supportFragmentManager).first { it is FeaturedArticlesFragment } as FeaturedArticlesFragment
    }

    /** The text view with this text that the user sees (others may lie on pages off the screen or under this tab). */
    private fun seen(text: String): TextView? {
        fun all(v: View): List<TextView> = if (v is TextView && v.text.toString() == text) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        return all(app.current().window.decorView).firstOrNull { AppDriver.onTop(it) }
    }

    /** No error view's button or "No connection" is shown while nothing failed. */
    private fun assertNoErrorShown() {
        fun buttons(v: View): List<View> =
            (if (v.id == R.id.empty_state_view_cta_b && v.isShown) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList())
        assertEquals(emptyList<View>(), buttons(app.current().window.decorView))
        assertTrue(app.visibleTexts().toString(), app.current().getString(R.string.generic_network_error_title) !in app.visibleTexts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun j14_searchFindsPublicationsAndStories() {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        app.launch(HomeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), com.calnovo.sdk.R.id.menu_search))
        await { textsOf(CategoriesFragment::class.java).takeIf { "Lifestyle" in it } }
        assertNoErrorShown()
        app.launch(HomeActivity.getCallingIntentSearch(RuntimeEnvironment.getApplication(), Intent.ACTION_SEARCH, "cook"))
        val results = await { textsOf(SearchResultsFragment2::class.java).takeIf { "Cooking Today" in it } }
        assertTrue(results.toString(), "10 quick pasta recipes" in results)
        assertNoErrorShown()
        // the covers found carry no selection mark: nothing is selected in Search
        fun covers(v: View): List<View> = if (v.id == R.id.issue_card && v.isShown) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { covers(g.getChildAt(it)) } } ?: emptyList()
        val found = covers(viewOf(SearchResultsFragment2::class.java))
        assertTrue(found.toString(), found.isNotEmpty() && found.none { it.findViewById<View>(R.id.issue_checkbox).isShown })
        // a search that fails offline (the running Home gets it, singleTop), retried back online, finds the word in the field
        BackendServer.stop()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.current(),
            HomeActivity.getCallingIntentSearch(RuntimeEnvironment.getApplication(), Intent.ACTION_SEARCH, "travel"))
        val retry = await { seen("Retry") }
        BackendServer.start()
        app.tap(retry)
        val retried = await { textsOf(SearchResultsFragment2::class.java).takeIf { "Travel Escapes" in it || "Cooking Today" in it } }
        assertTrue(retried.toString(), "Travel Escapes" in retried && "Cooking Today" !in retried)
        app.launch(HomeActivity.getCallingIntentSearch(RuntimeEnvironment.getApplication(), Intent.ACTION_SEARCH, "zeppelin"))
        await { textsOf(SearchResultsFragment2::class.java).takeIf { "No results" in it } }
        assertTrue(app.visibleTexts().toString(), seen("No results") != null)
        assertNoErrorShown()
        // the whole query shows in the search field
        val query = app.current().findViewById<TextView>(com.facebook.R.id.search_src_text)
        assertTrue(query.paint.measureText(query.text.toString()) <= query.width - query.totalPaddingLeft - query.totalPaddingRight)
    }

    @Test
    fun j15_pickingUkStoreShowsItsStorefront() {
        open("com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity")
        val stores = app.current().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until stores.childCount).map { stores.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_newsstand_country_name).text == "UK Store" }.let { app.tap(it) }
        // the snackbar lasts seconds, which settle() would run past
        repeat(100) { if ("The store has changed" !in app.visibleTexts()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        assertShown("The store has changed")
        app.current().findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        app.settle()
        // its last row, which the user scrolls down to
        val shop = (app.current() as FragmentActivity).supportFragmentManager.fragments.first { it is StorefrontFragment }
        await {
            shop.requireView().findViewById<RecyclerView>(R.id.recycler_view).run { scrollToPosition(adapter!!.itemCount - 1) }
            textsOf(StorefrontFragment::class.java).takeIf { "Trending" in it }
        }
    }

    @Test
    fun j15_changedCurrentStoreIsMarkedOnRebind() {
        open("com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity")
        val stores = app.current().findViewById<RecyclerView>(R.id.recycler_view)
        (stores.adapter as NewsstandAdapter).setCurrentNewsstandId(2)
        app.settle()
        val marked = (0 until stores.childCount).map { stores.getChildAt(it) }
            .filter { it.findViewById<CompoundButton>(R.id.radio).isChecked }
            .map { it.findViewById<TextView>(R.id.tv_newsstand_country_name).text.toString() }
        assertEquals(listOf("UK Store"), marked)
    }

    companion object {
        const val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
    }
}
