/*
 * Hosts the home screen: a bottom navigation bar picks which tab fragment a view pager shows, and
 * the toolbar, a sign-in overlay and the options menu follow that tab. Start-up in onCreate runs
 * in a fixed order: the default tab from resources, then any saved tab, then view inflation, where
 * the bottom bar may fall back to the shop tab and the pager adapter is built from the bar's tab
 * ids. Deep links arrive as intent extras built by the companion's factories. They are applied
 * when the adapter reports a fragment ready, on new intents and on resume, and each consumed extra
 * is removed so it acts once. Activity results and login completion are passed to every tab
 * fragment, while the presenter handles navigation, session and service registration.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.os.Parcelable
import android.provider.SearchRecentSuggestions
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.navigation2.HomeNavigator.HomeTab
import app.ui.MainCoordinatorLayoutListener
import app.ui.binding.HomeActivityBinding
import analytics2.AnalyticsManager
import com.audiencemedia.app2445.R as AppR
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnovo.baseapplication.base.presentation.extension.add
import com.calnovo.baseapplication.base.presentation.extension.hide
import com.calnovo.baseapplication.base.presentation.extension.remove
import com.calnovo.baseapplication.base.presentation.extension.show
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.search.domain.RecentSearchStore
import com.calnovo.baseapplication.search.presentation.view.fragment.SearchFragment
import com.calnovo.baseapplication.story.presentation.view.fragment.FeaturedArticlesFragment
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfilePreferencesFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.newInstanceOfSignInFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.ArticleInformation
import filter.ui.IssueDetailChangedStickyEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import login.LoginListener
import search.SearchListener
import ui.extensions.LoadingDialogUtils

/**
 * Implements several listener interfaces, so bottom-bar selection, login completion,
 * search-fragment loading and coordinator-layout access all come back into this one activity.
 */
class HomeActivity : HomeActivityBase(), HomeView,
    BottomNavigationView.OnNavigationItemSelectedListener, LoginListener, SearchListener,
    MainCoordinatorLayoutListener {

    @Inject
    override lateinit var presenter: HomePresenter

    @Inject
    lateinit var recentSearchRepository: RecentSearchStore

    /**
     * View binding inflated in getViews; it is lateinit, so any access to bottomBar, viewpager or
     * coordinatorLayout before getViews runs in onCreate throws.
     */
    private lateinit var homeActivity: HomeActivityBinding
    private lateinit var toolbar: CalnovoToolbar

    /**
     * Menu id of the tab the activity wants shown. onCreate sets it from resources, then from
     * saved state, and setBottomBar may reset it to menu_shop. Deep links, goToLibrary and
     * openStorefront also write it, and onBackPressed compares against it.
     */
    private var selectedTab: Int = R.id.menu_shop

    /**
     * Mirrors the pager position last set through setCurrentItem.
     */
    private var currentItem: Int = 0
    private var adapter: HomePagerAdapter? = null
    /**
     * Observer waiting for the adapter to finish creating fragments. It is kept so that a newer
     * tab click can unregister the previous one, and only the latest pending action runs.
     */
    private var adapterDataSetObserver: DataSetObserver? = null
    private var signInFragment: SignInFragment? = null
    /**
     * Decides whether onCreateOptionsMenu inflates the search menu. It is true only while the
     * search tab is selected, and it is saved under ACTION_MENU so it survives recreation.
     */
    private var enableOptionsMenu: Boolean = false

    /**
     * Tab keys in bottom-bar order, computed once on first use. homeActivity must already be
     * bound, and the explore key takes the presenter's latest-news flag as it is at that moment.
     * Its size is also the fragment count the adapter must reach before it counts as complete.
     */
    private val fragmentKeys: List<HomeTab> by lazy {
        homeActivity.bottomBar.getTabIds().map {
            getFragmentKeyForMenuItem(it.toInt())
        }
    }

    override val coordinatorLayout: CoordinatorLayout
        get() = homeActivity.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the resource default goes first so that a saved tab from
        // checkRestoringState can override it. Both run before getViews, so setBottomBar checks
        // the final value.
        initDefaults()
        checkRestoringState(savedInstanceState)
        getViews()
        trackEventAppStart()
        // Highlights the chosen tab on the bar, or shop if that tab is hidden, and then sets the
        // toolbar for it.
        selectActionOnBottomBar(selectedTab)
        refreshToolbar(selectedTab)
        presenter.registerSessionStart()
        // The fade transition runs unless the launching intent set ANIMATE_TRANSITION to false,
        // because getAnimateTransition defaults to true; an intent with no extras skips this
        // block.
        intent?.extras?.let {
            if (getAnimateTransition(it)) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }

    /**
     * Returns true even when nothing is inflated. hideOptionsMenu and showOptionsMenu call
     * invalidateOptionsMenu, so this runs again with the new flag.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (enableOptionsMenu) {
            menuInflater.inflate(AppR.menu.menu_home, menu)
            toolbar.setSearchMode(true)
        }
        return true
    }

    override fun onDestroy() {
        // Clears the adapter field before analytics and super, so later adapter?.let calls find
        // nothing. The reading-time event sends the session duration as a string parameter.
        adapter = null
        with(AnalyticsManager) {
            trackEvent(
                getString(AppR.string.an_event_reading_time),
                mapOf(
                    getString(AppR.string.an_param_reading_time) to getSessionDuration().toString()
                )
            )
        }

        super.onDestroy()
    }

    /**
     * Runs after every login path. It removes the overlay and checks whether the current tab still
     * needs sign-in. It then replays request code 1001 with RESULT_OK to the library and home
     * fragments, switches to the library, and refreshes the account tab's presenter when that tab
     * is a ProfilePreferencesFragment.
     */
    override fun onLoginDone() {
        removeSignInFragment()
        shouldShowSignIn()
        getFragment(HomeTab.HomeTabLibrary())?.onActivityResult(1001, Activity.RESULT_OK, null)
        getFragment(HomeTab.HomeTabHome())?.onActivityResult(1001, Activity.RESULT_OK, null)
        goToLibrary()
        getFragment(HomeTab.HomeTabAccount)?.let {
            if (it is ProfilePreferencesFragment) it.injectedPresenter.onRefresh()
        }
    }

    /**
     * Tracks and shows the tab, then updates the toolbar; returning true lets the bar mark the
     * item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        onTabClicked(item)
        refreshToolbar(item)
        return true
    }

    /**
     * Handles a relaunch into the existing instance. A search action stores the query in recent
     * suggestions and forwards it to the search fragment if one exists. Then the tab extras and
     * REQUEST_CODE extras are applied. setIntent comes last, so onResume, which follows
     * onNewIntent, reads the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent?.getStringExtra(SearchManager.QUERY)
            val recentSearches = SearchRecentSuggestions(
                this,
                recentSearchRepository.getRecentSearchAuthority(),
                recentSearchRepository.getRecentSearchMode()
            )
            // The second argument is the optional second display line, left empty here.
            recentSearches.saveRecentQuery(query, null)

            val searchFragment = getFragment(HomeTab.HomeTabSearch()) as? SearchFragment
            searchFragment?.performSearch(query)
        }
        checkDeepLinkNavigation(intent)
        if (null != intent) {
            checkToRefreshFragments(intent)
        }
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterServices()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        adapter?.let {
            it.restore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Drops any IssueDetailChangedStickyEvent still held by EventBus, so a stale one is not
        // delivered to subscribers that register later.
        EventBus.getDefault().removeStickyEvent(IssueDetailChangedStickyEvent::class.java)
        adapter?.let {
            it.restore()
        }
        // Each check removes the extras it used. Example: ISSUE_ID 5 and PUBLICATION_ID 7 with no
        // FEATURED_ARTICLE_ID. The featured check skips because it has no article id, and the
        // subscription check skips because an issue id is present. The magazine check then opens
        // and removes all four id extras, so the next resume does nothing.
        checkToOpenFeaturedArticle(intent)
        checkToOpenSubscriptionDialog(intent)
        checkToOpenMagazineProfileOrReader(intent)
        shouldShowSignIn()
        // Paired with unregisterServices in onPause.
        presenter.registerServices()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab actually shown on the bar, not selectedTab, so checkRestoringState brings
        // that tab back after recreation.
        outState.putInt(SELECTED_TAB, homeActivity.bottomBar.getCurrentTabMenuId())
        setActionMenu(outState, enableOptionsMenu)
    }

    /**
     * Called once the search fragment exists. It reads the activity's current intent, so a search
     * action that launched the activity is run as soon as there is a fragment to receive it.
     */
    override fun onSearchFragmentLoaded() {
        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent?.getStringExtra(SearchManager.QUERY)
            val recentSearches = SearchRecentSuggestions(
                applicationContext,
                recentSearchRepository.getRecentSearchAuthority(),
                recentSearchRepository.getRecentSearchMode()
            )
            recentSearches.saveRecentQuery(query, null)

            val searchFragment = getFragment(HomeTab.HomeTabSearch()) as? SearchFragment
            searchFragment?.performSearch(query)
        }
    }

    /**
     * Does nothing when the library is already visible. Otherwise it changes selectedTab and
     * refreshFragment selects the tab and updates the toolbar.
     */
    override fun goToLibrary() {
        if (getCurrentFragment() !is LibraryFragment) {
            selectedTab = R.id.menu_read
            refreshFragment()
        }
    }

    override fun openStorefront() {
        if (getCurrentFragment() !is StorefrontFragment) {
            selectedTab = R.id.menu_shop
            refreshFragment()
        }
    }

    /**
     * Delegates to the library fragment; if that fragment is not available, the call is dropped.
     */
    override fun openReader(publicationId: Int, issueId: Int, pageIndex: Int?, featuredArticleId: Int?) {
        getLibraryFragment()?.openReader(publicationId, issueId, pageIndex, featuredArticleId)
    }

    override fun showBlockingProgress() {
        LoadingDialogUtils.show(this, false)
    }

    override fun hideBlockingProgress() {
        LoadingDialogUtils.hide(this)
    }

    override fun showUnexpectedError() {
        Toast.makeText(this, AppR.string.unexpected_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Notifies each pager fragment that implements ConnectionListener. It loops by position up to
     * the adapter's current count and checks the lifecycle again for every fragment.
     */
    override fun reloadAllTabs() {
        val adapter = homeActivity.viewpager.adapter as? HomePagerAdapter
        adapter?.let {
            val count = it.count
            for (i in 0 until count) {
                val fragment = it.getFragment(i)
                if (fragment is ConnectionListener && isActivityInForeground()) {
                    fragment.onConnectionAvailable()
                }
            }
        }
    }

    /**
     * Back first returns to selectedTab when another tab is shown, and finishes only from that
     * tab. Ordinary tab clicks never change selectedTab, so back from any clicked tab goes to the
     * starting or deep-linked tab.
     */
    override fun onBackPressed() {
        if (homeActivity.bottomBar.getCurrentTabMenuId() != selectedTab) {
            selectActionOnBottomBar(selectedTab)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is first passed to all tab fragments and the sign-in fragment, whatever the
        // result code; only RESULT_OK results are then routed below.
        super.onActivityResult(requestCode, resultCode, data)
        getFragments().forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
        signInFragment?.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // EXTRA_SPECIFIC_LOGIN_REQUEST_CODE, when present, replaces the request code used for
            // routing. If that extra is not an int, getIntExtra returns -1, which matches no
            // branch.
            var validRequestCode = requestCode
            data?.let {
                if (it.hasExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE")) {
                    validRequestCode = it.getIntExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", INVALID_REQUEST_CODE)
                }
                // A delete-issue result carries a publication id. Only values above -1 reach the
                // library fragment, so 0 is passed on.
                if (it.hasExtra("EXTRA_ACTION_DELETE_ISSUE")) {
                    val publicationId = it.getIntExtra("EXTRA_ACTION_DELETE_ISSUE", INVALID_REQUEST_CODE)
                    if (publicationId > INVALID_REQUEST_CODE) {
                        getLibraryFragment()?.onDeleteEntitlementViewClicked(publicationId)
                    }
                }
            }
            // 1001, 1005, 1006 and 64206 all end in onLoginDone. 1004 selects selectedTab again
            // only when the discover flag is true. 1002 opens the featured article from the result
            // data. Other codes get nothing beyond the forwarding above.
            when (validRequestCode) {
                1001 -> {
                    onLoginDone()
                }
                1004 -> {
                    if (data?.getBooleanExtra("EXTRA_IS_DISCOVER_NEW_MAGAZINES", false) == true) {
                        selectActionOnBottomBar(selectedTab)
                    }
                }
                1005,
                1006 -> {
                    onLoginDone()
                }
                64206 -> {
                    onLoginDone()
                }
                1002 -> {
                    showFeaturedArticle(data)
                }
            }
        }
    }

    /**
     * Expands the app bar found inside the toolbar view; if there is no app_bar child, nothing
     * happens. hideBars collapses it the same way.
     */
    fun showBars() {
        val appBarLayout: AppBarLayout? = toolbar.findViewById(R.id.app_bar)
        appBarLayout?.setExpanded(true)
    }

    fun hideBars() {
        val appBarLayout: AppBarLayout? = toolbar.findViewById(R.id.app_bar)
        appBarLayout?.setExpanded(false)
    }

    /**
     * Null while the adapter field is null, for example after onDestroy cleared it.
     */
    private fun getPosition(fragmentKey: HomeTab): Int? {
        return adapter?.getPosition(fragmentKey)
    }

    /**
     * Maps a bottom-bar menu id to its tab key. Unknown ids fall back to the home tab, the same as
     * menu_shop. The explore key reads the presenter's latest-news flag at call time.
     */
    private fun getFragmentKeyForMenuItem(menuId: Int): HomeTab {
        return when (menuId) {
            R.id.menu_search -> HomeTab.HomeTabSearch()
            R.id.menu_explore -> HomeTab.HomeTabExplore(
                isLatestNews = presenter.isLatestNewsIncluded()
            )
            R.id.menu_read -> HomeTab.HomeTabLibrary()
            R.id.menu_account -> HomeTab.HomeTabAccount
            R.id.menu_shop -> HomeTab.HomeTabHome()
            else -> HomeTab.HomeTabHome()
        }
    }

    /**
     * Looks up through the pager's adapter, not the adapter field, so it does not depend on that
     * field being set.
     */
    private fun getFragment(fragmentKey: HomeTab): Fragment? {
        return (homeActivity.viewpager.adapter as? HomePagerAdapter)?.getFragment(fragmentKey)
    }

    /**
     * Holds one entry per tab key in bar order, which can be null; callers use ?. on each entry.
     */
    private fun getFragments(): List<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (key in fragmentKeys) {
            list.add(getFragment(key))
        }
        return list
    }

    /**
     * Reuses a sign-in fragment already held by the fragment manager under SIGN_IN_TAG, such as
     * one restored after recreation, instead of adding a second. Otherwise it creates one and adds
     * it to fragment_container.
     */
    private fun addSignInFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("SIGN_IN_TAG")
        if (fragment == null) {
            val title = getString(AppR.string.start_reading)
            val sourceScreen = getString(R.string.zsdk_an_value_sourcescreen_library)
            signInFragment = newInstanceOfSignInFragment(title, sourceScreen, true)
            signInFragment?.let { fragment ->
                supportFragmentManager.add(
                    AppR.id.fragment_container,
                    fragment,
                    "SIGN_IN_TAG",
                    false
                )
            }
        } else {
            signInFragment = fragment as SignInFragment
        }
    }

    /**
     * Applies a SELECTED_TAB extra. Without currentFragmentKey, as from onNewIntent, it refreshes
     * at once. With a key from onFragmentReady, it acts only when the ready fragment belongs to
     * the requested tab. Example: menu_read with a ready HomeTabHome does nothing, while with
     * HomeTabLibrary it calls refreshFragment.
     */
    private fun checkDeepLinkNavigation(intent: Intent?, currentFragmentKey: HomeTab? = null) {
        val bundle = intent?.extras
        val menuId = if (null != intent && bundle != null) getSelectedTab(bundle) else null
        if (null == menuId) {
            return
        }
        selectedTab = menuId
        var restored = false
        currentFragmentKey?.let {
            restored = true
            // && binds tighter than ||, so each pair of lines is one combined menu-id and key
            // test.
            if (menuId == R.id.menu_shop &&
                it is HomeTab.HomeTabHome ||
                menuId == R.id.menu_read &&
                it is HomeTab.HomeTabLibrary ||
                menuId == R.id.menu_search &&
                it is HomeTab.HomeTabSearch ||
                menuId == R.id.menu_account &&
                it is HomeTab.HomeTabAccount
            ) {
                refreshFragment(intent)
            } else if (menuId == R.id.menu_explore &&
                it is HomeTab.HomeTabExplore
            ) {
                refreshFragmentOrNavigateToFeaturedArticle(intent)
            }
        }

        // A key that matched no branch still counts as restored, so nothing more runs for that
        // fragment.
        if (!restored) {
            if (selectedTab == R.id.menu_explore) {
                refreshFragmentOrNavigateToFeaturedArticle(intent)
            } else {
                refreshFragment(intent)
            }
        }
    }

    /**
     * For an explore link: if LATEST_NEWS in the extras equals the presenter's flag, the tab is
     * refreshed. Otherwise a non-blank EXPLORE_TAB makes the presenter open that featured-articles
     * list. Example: LATEST_NEWS true, presenter false and no EXPLORE_TAB does nothing.
     */
    private fun refreshFragmentOrNavigateToFeaturedArticle(intent: Intent?) {
        intent?.extras?.let {
            if (getLatestNews(it) == presenter.isLatestNewsIncluded()) {
                refreshFragment(intent)
            } else if (getExploreTab(it).isNotBlank()) {
                presenter.openFeaturedArticlesList(getExploreTab(it))
            }
        }
    }

    /**
     * Refreshes the fragment for selectedTab where it has a refresh step, then selects that tab on
     * the bar and updates the toolbar. Only shop and explore have a fragment step; the other tabs
     * only change the selection.
     */
    private fun refreshFragment(intent: Intent? = null) {
        when (selectedTab) {
            R.id.menu_shop -> {
                (getFragment(HomeTab.HomeTabHome()) as? StorefrontFragment)?.refresh()
            }
            R.id.menu_explore -> {
                getFragment(
                    HomeTab.HomeTabExplore(
                        isLatestNews = presenter.isLatestNewsIncluded()
                    )
                )?.let {
                    (it as? FeaturedArticlesFragment)?.let { featuredArticlesFragment ->
                        val checkedExploreTab = if (intent?.extras != null) getExploreTab(intent.extras!!) else null
                        // An explore tab name from the extras is passed on; a missing or blank one
                        // selects "free".
                        if (checkedExploreTab != null && checkedExploreTab.isNotBlank()) {
                            featuredArticlesFragment.selectTabFromDeeplink(checkedExploreTab)
                        } else {
                            featuredArticlesFragment.selectTabFromDeeplink("free")
                        }
                    }
                }
            }
        }
        selectActionOnBottomBar(selectedTab)
        val menuItem = homeActivity.bottomBar.menu.findItem(selectedTab)
        refreshToolbar(menuItem)
    }

    private fun getLibraryFragment(): LibraryFragment? {
        return getFragment(HomeTab.HomeTabLibrary()) as? LibraryFragment
    }

    /**
     * Uses the pager's current position, so it returns the visible fragment, not the one for
     * selectedTab.
     */
    private fun getCurrentFragment(): Fragment? {
        val position = homeActivity.viewpager.currentItem
        return (homeActivity.viewpager.adapter as? HomePagerAdapter)?.getFragment(position)
    }

    private fun initDefaults() {
        // Treats the defaultHomeTab string as an id name in this package. getIdentifier returns 0
        // when no id has that name, and the setBottomBar check then applies to that value.
        selectedTab = resources.getIdentifier(getString(AppR.string.defaultHomeTab), "id", applicationContext.packageName)
    }

    /**
     * Needs both ISSUE_ID and PUBLICATION_ID, and the source screen defaults to empty. Removing
     * the four extras afterwards stops later resumes from opening it again.
     */
    private fun checkToOpenMagazineProfileOrReader(intent: Intent?) {
        intent?.extras?.let { extras ->
            val issueId = getIssueId(extras)
            val publicationId = getPublicationId(extras)
            if (issueId != null && publicationId != null) {
                presenter.openMagazineProfileOrReader(
                    publicationId,
                    issueId,
                    getPageIndex(extras),
                    getFeaturedArticleId(extras),
                    getSourceScreen(extras).orEmpty()
                )

                intent.removeExtra(ISSUE_ID)
                intent.removeExtra(PUBLICATION_ID)
                intent.removeExtra(PAGE_INDEX)
                intent.removeExtra(FEATURED_ARTICLE_ID)
            }
        }
    }

    /**
     * Replays REQUEST_CODE to every tab fragment as a RESULT_OK result with no data, but only when
     * PUBLICATION_ID is absent. containsKey is used, so the key counts as present even if its
     * value is -1.
     */
    private fun checkToRefreshFragments(intent: Intent) {
        intent.extras?.let {
            val requestCode = getRequestCode(it)
            if (requestCode != INVALID_REQUEST_CODE && !getHasPublicationId(it)) {
                getFragments().forEach { fragment ->
                    fragment?.onActivityResult(requestCode, Activity.RESULT_OK, null)
                }
            }
        }
    }

    /**
     * Needs ISSUE_ID and FEATURED_ARTICLE_ID; EXPLORE_TAB is passed as empty when it is absent.
     */
    private fun checkToOpenFeaturedArticle(intent: Intent?) {
        intent?.extras?.let { extras ->
            val issueId = getIssueId(extras)
            val featuredArticleId = getFeaturedArticleId(extras)
            if (issueId != null && featuredArticleId != null) {
                presenter.openFeaturedArticle(
                    issueId,
                    featuredArticleId,
                    getExploreTab(extras)
                )
                intent.apply {
                    removeExtra(ISSUE_ID)
                    removeExtra(FEATURED_ARTICLE_ID)
                }
            }
        }
    }

    /**
     * Treats PUBLICATION_ID alone as a subscription link; if an issue, page or featured-article id
     * is also present, another check handles the intent. The extra is removed whether or not the
     * home tab is a StorefrontFragment.
     */
    private fun checkToOpenSubscriptionDialog(intent: Intent?) {
        intent?.extras?.let { extras ->
            val publicationId = getPublicationId(extras)
            val issueId = getIssueId(extras)
            val pageIndex = getPageIndex(extras)
            val featuredArticleId = getFeaturedArticleId(extras)
            if (publicationId != null && issueId == null && pageIndex == null && featuredArticleId == null) {
                val fragment = getFragment(HomeTab.HomeTabHome())
                if (fragment is StorefrontFragment) {
                    fragment.onSubscriptionDeeplinkOpened(publicationId)
                }
                intent.removeExtra(PUBLICATION_ID)
            }
        }
    }

    private fun checkRestoringState(savedInstanceState: Bundle?) {
        // Applies only when the activity is recreated; a saved SELECTED_TAB overrides the resource
        // default.
        savedInstanceState?.let {
            enableOptionsMenu = getActionMenu(it)
            getSelectedTab(savedInstanceState)?.let { selectedTab -> this.selectedTab = selectedTab }
        }
    }

    private fun getViews() {
        // The binding must exist before setBottomBar and setViewPager run. setViewPager is the
        // first to read fragmentKeys, which comes from the bound bar.
        homeActivity = HomeActivityBinding.inflate(layoutInflater)
        setContentView(homeActivity.root)

        setToolbar()
        setBottomBar()
        setViewPager()
    }

    private fun setToolbar() {
        // Found by id in the inflated content rather than through the binding.
        toolbar = findViewById(AppR.id.toolbar)
        toolbar.setupWithActivity(this)
            .setImageVisible(true)
            .setImage(R.drawable.ic_toolbar_logo)
    }

    private fun trackEventAppStart() {
        AnalyticsManager.trackEvent(getString(AppR.string.an_event_app_start))
    }

    private fun setBottomBar() {
        homeActivity.bottomBar.setOnNavigationItemSelectedListener(this)
        // Falls back to menu_shop when the chosen tab is not shown in this bar.
        if (!homeActivity.bottomBar.actionIsShownInBottomBar(selectedTab)) {
            selectedTab = R.id.menu_shop
        }
    }

    private fun refreshToolbar(itemId: Int) {
        val menuItem = homeActivity.bottomBar.menu.findItem(itemId)
        refreshToolbar(menuItem)
    }

    /**
     * Only the search tab turns on the options menu and search mode. The title comes from
     * getToolbarTitle; shop has none, so its title is hidden.
     */
    private fun refreshToolbar(menuItem: MenuItem) {
        if (menuItem.itemId == R.id.menu_search) {
            showOptionsMenu()
        } else {
            hideOptionsMenu()
        }
        showBars()
        getToolbarTitle(menuItem)?.let {
            setToolbarTitle(it)
        } ?: hideToolbarTitle()
    }

    private fun hideToolbarTitle() {
        toolbar.setTitleVisible(false)
    }

    /**
     * Uses the same fallback as setBottomBar but leaves selectedTab unchanged.
     */
    private fun selectActionOnBottomBar(menuId: Int) {
        if (homeActivity.bottomBar.actionIsShownInBottomBar(menuId)) {
            homeActivity.bottomBar.selectTabByMenuId(menuId)
        } else {
            homeActivity.bottomBar.selectTabByMenuId(R.id.menu_shop)
        }
    }

    /**
     * Each fragment-ready callback runs the deep-link handling again against the activity's
     * current intent, so a tab named in SELECTED_TAB is refreshed once its fragment exists.
     * Setting offscreenPageLimit to the tab count keeps every tab's fragment in the pager.
     */
    private fun setViewPager() {
        adapter = HomePagerAdapter(
            supportFragmentManager,
            fragmentKeys,
            object : FragmentReadyListener {
                override fun onFragmentReady(tab: HomeTab) {
                    checkDeepLinkNavigation(intent, tab)
                }
            })
        homeActivity.viewpager.offscreenPageLimit = fragmentKeys.size
        homeActivity.viewpager.adapter = adapter
    }

    /**
     * Tells the presenter first, then moves the pager without animation and checks the sign-in
     * overlay again; a key with no position does nothing more.
     */
    private fun showFragment(fragmentKey: HomeTab) {
        presenter.onFragmentShown(fragmentKey)
        val position = getPosition(fragmentKey)
        position?.let {
            setCurrentItem(it)
            shouldShowSignIn()
        }
    }

    /**
     * The overlay shows only on the library tab while the user is logged out, and the library's
     * toolbar menu is hidden meanwhile; any other tab hides the overlay.
     */
    private fun shouldShowSignIn() {
        if (getCurrentFragment() is LibraryFragment) {
            if (presenter.isUserLogged()) {
                hideSignInFragment()
                showLibraryMenuOptions()
            } else {
                showSignInFragment()
                hideLibraryMenuOptions()
            }
        } else {
            hideSignInFragment()
        }
    }

    private fun setCurrentItem(position: Int) {
        homeActivity.viewpager.setCurrentItem(position, false)
        currentItem = position
    }

    /**
     * The explore tab also serves as latest news: its analytics event is chosen by comparing the
     * item's current title with the explore title string.
     */
    private fun getTabClickEventTitle(menuItem: MenuItem): Int? {
        return when (menuItem.itemId) {
            R.id.menu_shop -> {
                AppR.string.an_click_menu_shop
            }
            R.id.menu_read -> {
                AppR.string.an_click_menu_read
            }
            R.id.menu_search -> {
                AppR.string.an_click_search
            }
            R.id.menu_account -> {
                AppR.string.an_click_menu_more
            }
            R.id.menu_explore -> {
                if (menuItem.title == getString(R.string.tab_title_explore)) {
                    AppR.string.an_click_menu_explore
                } else {
                    AppR.string.an_click_latest_news_icon
                }
            }
            else -> null
        }
    }

    /**
     * Uses the same title test as the click event: an explore item with any title other than the
     * explore string gets the latest-news title.
     */
    private fun getToolbarTitle(menuItem: MenuItem): Int? {
        return when (menuItem.itemId) {
            R.id.menu_shop -> null
            R.id.menu_read -> AppR.string.my_library_title
            R.id.menu_search -> AppR.string.search
            R.id.menu_explore -> {
                if (menuItem.title != getString(R.string.tab_title_explore)) {
                    R.string.tab_title_latest_news
                } else {
                    R.string.tab_title_explore
                }
            }
            R.id.menu_account -> R.string.tab_title_profile
            else -> null
        }
    }

    /**
     * Without an adapter the click is only tracked; otherwise the tab is shown once the adapter
     * holds all fragments.
     */
    private fun onTabClicked(menuItem: MenuItem) {
        trackEventOnTabClicked(menuItem)
        adapter?.let {
            val fragmentKey = getFragmentKeyForMenuItem(menuItem.itemId)
            doOnAdapterCompletedRenderingFragments { showFragment(fragmentKey) }
        }
    }

    private fun trackEventOnTabClicked(menuItem: MenuItem) {
        getTabClickEventTitle(menuItem)?.let {
            AnalyticsManager.trackEvent(getString(it))
        }
    }

    /**
     * Runs onCompleted now if the adapter is complete. Otherwise it replaces any earlier observer
     * with one that runs it when a change brings the count to the tab count. The observer stays
     * registered, so later changes at full count run it again until a newer click replaces it.
     * Example: with 5 tabs and 3 created, the click waits until the count reaches 5.
     */
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        adapter?.let {
            if (!it.isCompleted()) {
                adapterDataSetObserver?.let { observer ->
                    it.unregisterDataSetObserver(observer)
                }
                adapterDataSetObserver =
                    object : DataSetObserver() {
                        override fun onChanged() {
                            super.onChanged()
                            val finished = adapter?.count == fragmentKeys.size
                            if (finished) onCompleted.invoke()
                        }
                    }
                it.registerDataSetObserver(
                    adapterDataSetObserver!!
                )
            } else {
                onCompleted.invoke()
            }
        }
    }

    private fun setToolbarTitle(titleRes: Int) {
        toolbar.setTitleText(getString(titleRes))
    }

    /**
     * The flag change together with invalidateOptionsMenu makes the system call
     * onCreateOptionsMenu again.
     */
    private fun hideOptionsMenu() {
        toolbar.setSearchMode(false)
        enableOptionsMenu = false
        invalidateOptionsMenu()
    }

    private fun showOptionsMenu() {
        toolbar.setSearchMode(true)
        enableOptionsMenu = true
        invalidateOptionsMenu()
    }

    private fun removeSignInFragment() {
        signInFragment.let { supportFragmentManager.remove(it) }
        // Clearing the reference makes showSignInFragment create or find one again next time.
        signInFragment = null
    }

    private fun showSignInFragment() {
        // Adds or finds the fragment again when none is held or the held one is not attached, then
        // shows it.
        if (signInFragment == null || signInFragment?.isAdded == false) {
            addSignInFragment()
        }
        supportFragmentManager.show(signInFragment)
    }

    private fun hideSignInFragment() {
        // Hides by tag, so it does not depend on signInFragment being set.
        supportFragmentManager.hide("SIGN_IN_TAG")
    }

    private fun showLibraryMenuOptions() {
        getLibraryFragment()?.setToolbarMenuVisibility(true)
    }

    private fun hideLibraryMenuOptions() {
        getLibraryFragment()?.setToolbarMenuVisibility(false)
    }

    /**
     * True for any lifecycle state from CREATED onward, including STARTED and RESUMED.
     */
    private fun isActivityInForeground() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    /**
     * Reads the ArticleInformation returned in the result and opens its issue detail with the
     * conversion-box source screen.
     */
    private fun showFeaturedArticle(data: Intent?) {
        data?.let {
            val article = it.getParcelableExtra<Parcelable>(
                "EXTRA_FEATURED_ARTICLE_BUNDLE_KEY"
            ) as ArticleInformation
            val source = getString(AppR.string.an_value_open_issue_profile_source_screen_conversion_box)
            presenter.openIssueDetail(article, source)
        }
    }

    companion object {
        /**
         * -1 marks a missing value for every int extra read below, so a real value of -1 reads as
         * absent.
         */
        private const val INVALID_REQUEST_CODE = -1

        private const val SELECTED_TAB = "SELECTED_TAB"

        private const val REQUEST_CODE = "REQUEST_CODE"
        private const val ISSUE_ID = "ISSUE_ID"
        private const val PAGE_INDEX = "PAGE_INDEX"
        private const val PUBLICATION_ID = "PUBLICATION_ID"
        private const val FEATURED_ARTICLE_ID = "FEATURED_ARTICLE_ID"
        private const val EXPLORE_TAB = "EXPLORE_TAB"
        private const val LATEST_NEWS = "LATEST_NEWS"
        private const val ANIMATE_TRANSITION = "ANIMATE_TRANSITION"
        private const val ACTION_MENU = "ACTION_MENU"
        private const val SOURCE_SCREEN = "SOURCE_SCREEN"

        private fun getSelectedTab(bundle: Bundle): Int? {
            val selectedTab = bundle.getInt(SELECTED_TAB, INVALID_REQUEST_CODE)
            return if (selectedTab != INVALID_REQUEST_CODE) selectedTab else null
        }

        private fun getPublicationId(bundle: Bundle): Int? {
            val publicationId = bundle.getInt(PUBLICATION_ID, INVALID_REQUEST_CODE)
            return if (publicationId != INVALID_REQUEST_CODE) publicationId else null
        }

        private fun getPageIndex(bundle: Bundle): Int? {
            val pageIndex = bundle.getInt(PAGE_INDEX, INVALID_REQUEST_CODE)
            return if (pageIndex != INVALID_REQUEST_CODE) pageIndex else null
        }

        private fun getIssueId(bundle: Bundle): Int? {
            val issueId = bundle.getInt(ISSUE_ID, INVALID_REQUEST_CODE)
            return if (issueId != INVALID_REQUEST_CODE) issueId else null
        }

        private fun getFeaturedArticleId(bundle: Bundle): Int? {
            val featuredArticleId = bundle.getInt(FEATURED_ARTICLE_ID, INVALID_REQUEST_CODE)
            return if (featuredArticleId != INVALID_REQUEST_CODE) featuredArticleId else null
        }

        private fun getExploreTab(bundle: Bundle): String {
            return bundle.getString(EXPLORE_TAB, "")
        }

        private fun getLatestNews(bundle: Bundle): Boolean {
            return bundle.getBoolean(LATEST_NEWS, false)
        }

        private fun getRequestCode(bundle: Bundle): Int {
            return bundle.getInt(REQUEST_CODE, INVALID_REQUEST_CODE)
        }

        private fun getHasPublicationId(bundle: Bundle): Boolean {
            return bundle.containsKey(PUBLICATION_ID)
        }

        private fun getAnimateTransition(bundle: Bundle): Boolean {
            return bundle.getBoolean(ANIMATE_TRANSITION, true)
        }

        private fun getActionMenu(bundle: Bundle): Boolean {
            return bundle.getBoolean(ACTION_MENU, false)
        }

        private fun setActionMenu(bundle: Bundle, actionMenu: Boolean) {
            bundle.putBoolean(ACTION_MENU, actionMenu)
        }

        private fun getSourceScreen(bundle: Bundle): String? {
            return bundle.getString(SOURCE_SCREEN)
        }

        /**
         * Builds a tab deep link. onNewIntent replays REQUEST_CODE to the tab fragments only when
         * no publicationId is given.
         */
        fun getCallingIntent(context: Context, selectedTab: Int, requestCode: Int? = null, publicationId: Int? = null): Intent = Intent(context, HomeActivity::class.java).apply {
            putExtra(SELECTED_TAB, selectedTab)
            requestCode?.let { putExtra(REQUEST_CODE, it) }
            publicationId?.let { putExtra(PUBLICATION_ID, it) }
        }

        /**
         * Always sets LATEST_NEWS, false by default, which
         * refreshFragmentOrNavigateToFeaturedArticle compares with the presenter's flag.
         */
        fun getCallingIntentExplore(context: Context, issueId: Int? = null, featuredArticleId: Int? = null, exploreTab: String? = null, latestNews: Boolean = false): Intent = Intent(context, HomeActivity::class.java).apply {
            putExtra(SELECTED_TAB, R.id.menu_explore)
            issueId?.let { putExtra(ISSUE_ID, it) }
            exploreTab?.let { putExtra(EXPLORE_TAB, it) }
            featuredArticleId?.let { putExtra(FEATURED_ARTICLE_ID, it) }
            putExtra(LATEST_NEWS, latestNews)
        }

        /**
         * Sets no SELECTED_TAB, so only the featured-article check in onResume acts on it.
         */
        fun getCallingIntentFeaturedArticle(
            context: Context,
            issueId: Int,
            featuredArticleId: Int
        ): Intent = Intent(context, HomeActivity::class.java).apply {
            putExtra(ISSUE_ID, issueId)
            putExtra(FEATURED_ARTICLE_ID, featuredArticleId)
        }

        /**
         * When featuredArticleId is given, the featured-article check in onResume runs first and
         * removes ISSUE_ID before the magazine check looks for it.
         */
        fun getCallingIntentMagazineProfile(
            context: Context,
            issueId: Int,
            publicationId: Int,
            pageIndex: Int? = null,
            featuredArticleId: Int? = null,
            sourceScreen: String
        ) =
            Intent(context, HomeActivity::class.java).apply {
                putExtra(ISSUE_ID, issueId)
                putExtra(PUBLICATION_ID, publicationId)
                putExtra(SOURCE_SCREEN, sourceScreen)
                pageIndex?.let { putExtra(PAGE_INDEX, it) }
                featuredArticleId?.let { putExtra(FEATURED_ARTICLE_ID, it) }
            }

        /**
         * The action comes from the caller; only ACTION_SEARCH makes onNewIntent or
         * onSearchFragmentLoaded run the query.
         */
        fun getCallingIntentSearch(context: Context, action: String, query: String?): Intent = Intent(
            context,
            HomeActivity::class.java
        ).apply {
            putExtra(SELECTED_TAB, R.id.menu_search)
            this.action = action
            query?.let {
                putExtra(SearchManager.QUERY, query)
            }
        }
    }
}
