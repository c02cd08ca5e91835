/*
 * Shows featured articles as ViewPager2 pages, one per tab, with a TabLayout from the host's root
 * view linked to the pager. On view creation it builds an empty adapter and asks the presenter to
 * load tabs. Each later render either fills or clears the pages. A pending tab id can come from
 * the default, latest-news mode, the arguments, a deeplink or saved state. That id is kept until
 * its tab exists and can be selected. Tabs are shown only while the fragment is resumed and the
 * presenter allows them, and a tab that fails to load is removed through the presenter.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesView
import com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesViewExtended
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.core.presentation.view.TabLayout
import app.ui.binding.FeaturedArticlesBinding
import content.feed.Tab
import javax.inject.Inject
import app.story.list.ArticlePagerAdapter
import extensions.hide
import extensions.show

class FeaturedArticlesFragment : FeaturedArticlesFragmentBase<FeaturedArticlesBinding>(), FeaturedArticlesView,
    FeaturedArticlesViewExtended, LoadCallback, ConnectionListener {

    /**
     * Read from the arguments set by newInstance; it is false when there are no arguments.
     */
    private val isLatestNews: Boolean by lazy {
        arguments?.getBoolean("LATEST_NEWS", false) ?: false
    }
    /**
     * Looked up on the root view, not in this fragment's layout, so the tab strip belongs to the
     * host. The non-null assertion throws if no view with that id exists. Being lazy, it needs the
     * view to exist on first use.
     */
    private val tabs: TabLayout by lazy {
        requireView()
            .rootView
            .findViewById<TabLayout>(
                com.calnovo.sdk.R.id.tabs
            )!!
    }

    /**
     * Updated on each page selection and saved in onSaveInstanceState, so a recreated pager can
     * return to the same page.
     */
    private var currentTabPosition: Int = 0
    /**
     * True only between onResume and onPause; toggleTabsIfRequired shows the tabs only while it
     * holds.
     */
    private var isPageShown: Boolean = false
    /**
     * Created in initializePager from onViewCreated. isContentLoaded and the connection callbacks
     * read it, so calling them earlier throws.
     */
    private lateinit var adapter: ArticlePagerAdapter

    @Inject
    lateinit var featuredArticlesPresenter: FeaturedArticlesPresenter

    /**
     * Both are kept so initializePager can detach or unregister the previous instance before
     * making a new one. Otherwise a rebuild would leave two mediators on the tabs or two callbacks
     * reporting each page change.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Tab id waiting to be selected; it is cleared once its tab is selected so later renders do
     * not reselect it.
     */
    private var tabName: String? = null

    companion object {
        /**
         * Stores both values under the keys read back by isLatestNews and onCreate. A null
         * exploreTab leaves the pending tab to the default rules.
         */
        fun newInstance(isLatestNews: Boolean, exploreTab: String? = null) =
            FeaturedArticlesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("LATEST_NEWS", isLatestNews)
                    putString("EXPLORE_TAB", exploreTab)
                }
            }
    }

    override fun attachBinding(
        list: MutableList<FeaturedArticlesBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) {
        list.add(
            FeaturedArticlesBinding.inflate(
                layoutInflater,
                container,
                attachToRoot
            )
        )
    }

    override val presenter: Presenter
        get() = featuredArticlesPresenter

    /**
     * True only while attached and once at least one page exists. After an Idle render clears the
     * pages, it is false again.
     */
    override val isContentLoaded: Boolean
        get() = isAdded && adapter.itemCount > 0

    /**
     * Any result code other than RESULT_OK leaves the current pager untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Refresh adapter
            initializePager()
        }
    }

    /**
     * Forwards connectivity changes to the adapter, which must already exist.
     */
    override fun onConnectionAvailable() = adapter.onConnectionAvailable()

    override fun onConnectionLost() = adapter.onConnectionLost()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order sets priority. Outside latest-news mode the presenter's default id applies,
        // and latest-news mode forces "free". An explore tab from the arguments then overrides
        // either. For example, newInstance(false, "sport") ends with "sport" whatever the default
        // is.
        if (tabName == null && !isLatestNews) {
            tabName = featuredArticlesPresenter.defaultTabId
        } else if (isLatestNews) {
            tabName = "free"
        }

        arguments?.getString("EXPLORE_TAB")?.let { exploreTab ->
            tabName = exploreTab
        }
    }

    /**
     * Asks the presenter to drop a tab whose content failed to load; success needs no action.
     */
    override fun onFailure(tab: Tab) {
        featuredArticlesPresenter.removeTab(tab)
    }

    override fun onPause() {
        super.onPause()
        // Set before the toggle so the tabs are hidden whenever the fragment is not in front.
        isPageShown = false
        toggleTabsIfRequired()
    }

    override fun onResume() {
        super.onResume()
        // Set before the toggle so the tabs can show and the pending tab can be selected on
        // return.
        isPageShown = true
        toggleTabsIfRequired()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the position is written here; onViewStateRestored reads it back.
        outState.putInt("EXTRA_TAB_POSITION", currentTabPosition)
    }

    override fun onSuccess(tab: Tab) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializePager()
    }

    /**
     * Runs after onViewCreated, so the adapter and pager already exist when the saved position is
     * applied.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            currentTabPosition = savedInstanceState.getInt("EXTRA_TAB_POSITION")
            savedInstanceState.getString("EXTRA_TAB_NAME")?.let {
                tabName = it
            }
            binding.pager.setCurrentItem(currentTabPosition, true)
        }
    }

    /**
     * Also called after a successful activity result, which rebuilds the adapter and replaces the
     * page callback and the mediator with new ones.
     */
    private fun initializePager() {
        // Starts with no pages; they arrive through render after loadTabs.
        adapter = ArticlePagerAdapter(this, emptyList(), this)

        binding.pager.apply {
            adapter = this@FeaturedArticlesFragment.adapter
            // Keeps up to five pages on each side of the current one alive, so nearby tabs keep
            // their content while swiping.
            offscreenPageLimit = 5
            pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every selection, by swipe or by tab tap, is stored for saved state and
                    // passed to the presenter by position.
                    currentTabPosition = position
                    featuredArticlesPresenter.onTabSelected(position)
                }
            }.also { pageChangeCallback = it })
        }

        tabMediator?.detach()
        // Titles are skipped while the presenter's list is empty, which leaves tab text blank.
        // Because the list is indexed by pager position, it must match the adapter's pages in
        // order and length.
        tabMediator = TabLayoutMediator(tabs, binding.pager) { tab, position ->
            if (featuredArticlesPresenter.articlesTabList.isNotEmpty()) {
                tab.text = featuredArticlesPresenter.articlesTabList[position].tabName
            }
        }.apply {
            attach()
        }

        // Called last, so the adapter, callback and mediator are ready before any render arrives.
        featuredArticlesPresenter.loadTabs(isLatestNews)
    }

    /**
     * Idle clears every page. TabsLoaded replaces the pages with the loaded tabs and then tries
     * the pending tab, which may only now exist. Other states are ignored.
     */
    override fun render(status: TabsViewState) {
        if (status is TabsViewState.Idle) {
            adapter.clearPages()
            toggleTabsIfRequired()
        } else if (status is TabsViewState.TabsLoaded) {
            adapter.refreshPages(status.tabs)
            toggleTabsIfRequired()
            selectExploreTab()
        }
    }

    /**
     * Select tab from deeplink
     */
    override fun selectTabFromDeeplink(tab: String) {
        // Stored first so that, if the tab cannot be selected yet, a later TabsLoaded render or
        // resume selects it.
        tabName = tab
        // The presenter is injected, so a deeplink that arrives before injection only records the
        // id.
        if (::featuredArticlesPresenter.isInitialized) {
            selectExploreTab()
        }
    }

    /**
     * Resolves the pending id to a Tab through the presenter and finds its position in the
     * presenter's list. It then selects that tab in the strip, which the mediator turns into a
     * pager move. If indexOf finds nothing (-1) or no tab sits at that index, it returns early and
     * keeps the id.
     */
    private fun selectExploreTab() {
        tabName?.let {
            val exploreTab: Tab? =
                featuredArticlesPresenter.getExploreTabFromId(it)
            val index: Int =
                featuredArticlesPresenter.articlesTabList.indexOf(exploreTab)
            // While the tabs are not loaded yet, the id is kept for the render that adds them.
            tabs.getTabAt(index)?.select() ?: return
            // Cleared only after a successful select, so each pending id is applied once.
            tabName = null
        }
    }

    /**
     * Shows the strip and reapplies the pending tab only when the page is in front and the
     * presenter wants tabs; otherwise it hides the strip. Before injection it does nothing.
     */
    private fun toggleTabsIfRequired() {
        if (::featuredArticlesPresenter.isInitialized) {
            if (isPageShown && featuredArticlesPresenter.shouldShowTabs) {
                tabs.show()
                selectExploreTab()
            } else {
                tabs.hide()
            }
        }
    }
}
