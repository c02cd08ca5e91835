/*
 * Shows one feed tab's stories in a staggered grid, loaded page by page by an injected
 * ExploreArticlesPresenter that reports back through render with StoriesViewState values. The tab
 * travels in the fragment arguments from newInstance and is handed to the presenter in onCreate.
 * onActivityCreated then builds the list, wires swipe refresh and endless scroll, and asks for the
 * first page. Every full reload goes through loadFeaturedArticles, which empties the adapter and
 * sets the presenter's page number back to 1, while scrolling near the end asks for the next page
 * unless isLoading is set. Pages are appended to storyViewList, the list the adapter was built
 * with, and an optional LoadCallback hears whether each load produced content.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.audiencemedia.app2445.R
import app.story.list.StoryListAdapter
import app.ui.SpaceItemDecoration
import app.ui.binding.FeaturedArticlesPageBinding
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.issue.presentation.view.adapter.EndlessScrollListener
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesView
import com.calnovo.baseapplication.story.presentation.view.ExploreArticlesViewExtended
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import content.feed.LatestNewsTab
import content.feed.StoryView
import content.feed.Tab
import javax.inject.Inject
import ui.extensions.dismissProgress as hideBlockingDialog
import extensions.hideLoadingIndicator
import extensions.setupRecyclerView
import ui.extensions.showProgress as showBlockingDialog
import extensions.showLoadingIndicator

/**
 * Besides the view contracts, it receives story clicks from the adapter, cancellation of the
 * blocking dialog and connectivity changes, and forwards each one to the presenter or to a full
 * reload.
 */
class FeaturedArticlesPageFragment : FeaturedArticlesPageFragmentBase<FeaturedArticlesPageBinding>(),
    ExploreArticlesView,
    StoryListAdapter.OnIssueItemClickListener,
    ExploreArticlesViewExtended,
    DialogInterface.OnCancelListener,
    ConnectionListener {

    /**
     * The getter reads the binding on every access, so it returns the stub inside the current
     * view, and the setter discards whatever the base class assigns.
     */
    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        // We are not using this error view here.
        set(value) {}

    companion object {
        private const val EXTRA_IS_LATEST_NEWS = "EXTRA_IS_LATEST_NEWS"
        /**
         * Key of the Tab Parcelable that newInstance writes and currentTab reads back.
         */
        private const val EXTRA_LIST_INFO = "EXTRA_LIST_INFO"
        /**
         * This is the empty-list size, 0, used as the threshold for "has content".
         */
        private const val TOTAL_LIST_COUNT = 0

        /**
         * Arguments are used instead of constructor parameters because the framework recreates
         * fragments through the no-argument constructor and restores their arguments.
         */
        fun newInstance(tab: Tab): FeaturedArticlesPageFragment {
            val fragment = FeaturedArticlesPageFragment()
            fragment.arguments = Bundle().also {
                // The tab is stored both as a flag and as a Parcelable. The boolean records
                // whether it is a LatestNewsTab without needing the Parcelable to be unparcelled.
                it.putBoolean(EXTRA_IS_LATEST_NEWS, tab is LatestNewsTab)
                it.putParcelable(EXTRA_LIST_INFO, tab)
            }
            return fragment
        }
    }

    /**
     * Must be set before onCreate runs, since onCreate writes articlesTab on it; the presenter
     * property exposes the same object under the interface type.
     */
    @Inject
    lateinit var featuredArticlesPagePresenter: ExploreArticlesPresenter

    override val presenter: ExploreArticlesPresenter
        get() = featuredArticlesPagePresenter

    /**
     * Both lateinit fields are assigned in initRecyclerView during onActivityCreated; reading
     * either one earlier, for example through loadFeaturedArticles or isContentLoaded, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StoryListAdapter
    private lateinit var gridLayoutManager: StaggeredGridLayoutManager
    /**
     * The same list instance the adapter receives in initRecyclerView; showData appends each page
     * here and then notifies the adapter of the new positions.
     */
    private val storyViewList = mutableListOf<StoryView>()

    /**
     * Also forced back to false in onActivityCreated; only the endless-scroll callback reads it.
     */
    private var isLoading: Boolean = false

    private val currentTab: Tab by lazy {
        // Falls back to the presenter's default tab when the fragment was created without
        // arguments, for example by the system restoring it. Being lazy, it is read once and then
        // fixed for the fragment's lifetime.
        arguments?.getParcelable<Tab>(EXTRA_LIST_INFO) ?: presenter.getExploreDefaultTab()
    }

    /**
     * Optional and set from outside; while it is null, the success and failure of loads go
     * unreported.
     */
    var listener: LoadCallback? = null

    /**
     * The base class supplies the list and the inflation arguments; this adds exactly one binding
     * of this fragment's layout.
     */
    override fun attachBinding(
        bindingList: MutableList<FeaturedArticlesPageBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindingList.add(
            FeaturedArticlesPageBinding.inflate(inflater, container, attachToRoot)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must know its tab before onActivityCreated triggers the first content
        // request, so this runs in onCreate.
        featuredArticlesPagePresenter.articlesTab = currentTab
    }

    /**
     * getViews reaches initRecyclerView and must run before setViewsListeners, because the scroll
     * listener is built from gridLayoutManager. The adapter must also exist before
     * loadFeaturedArticles clears it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getViews()
        setViewsListeners()
        // This resets the flag before the first load. A value left over from an earlier view would
        // otherwise block endless-scroll requests until some state cleared it.
        isLoading = false
        loadFeaturedArticles()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the fragment is reported to the presenter again,
        // not only the first display.
        trackScreen()
    }

    override fun onPause() {
        // A blocking dialog belongs to the activity. It is dismissed here so it does not outlive
        // this fragment's visible period.
        hideBlockingProgress()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload on a successful result for request code 1012
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            loadFeaturedArticles()
        }
    }

    override fun isContentLoaded(): Boolean {
        // The view counts as loaded only while the fragment is attached and the adapter holds more
        // than TOTAL_LIST_COUNT (0) items, meaning at least one item.
        return isAdded && adapter.itemCount > TOTAL_LIST_COUNT
    }

    /**
     * Loading and Loaded split on isBlocking: a blocking state shows or hides the activity's
     * dialog, and any other state drives the inline indicators and the isLoading flag. Error
     * states use the isContentLoaded value carried in the state, not the adapter's current count.
     */
    override fun render(viewState: StoriesViewState) {
        when (viewState) {
            is StoriesViewState.Data -> showData(viewState.featuredArticles)
            is StoriesViewState.Idle -> showEmptyData()
            is StoriesViewState.Loading -> if (viewState.isBlocking) {
                showBlockingProgress()
            } else if (!viewState.isBlocking) {
                showLoading()
            }
            is StoriesViewState.Loaded -> if (viewState.isBlocking) {
                hideBlockingProgress()
            } else if (!viewState.isBlocking) {
                hideLoading()
            }

            is StoriesViewState.Error ->
                when {
                    // Error views replace the list only when nothing is shown yet. Once content is
                    // loaded, a snackbar is used so the existing items stay visible.
                    viewState.errorType == ExploreState.ErrorState -> {
                        if (!viewState.isContentLoaded) {
                            showNetworkErrorView()
                        } else {
                            // Passing a NetworkError instance selects the network message in
                            // showErrorInSnackbar.
                            showErrorInSnackbar(CalnovoErrorType.NetworkError())
                        }
                    }
                    viewState.errorType == ExploreState.ReadyState -> {
                        if (!viewState.isContentLoaded) {
                            showUnexpectedErrorView()
                        } else {
                            // With no argument the exception is null, so the unexpected-error
                            // message is shown.
                            showErrorInSnackbar()
                        }
                    }
                }
            is StoriesViewState.GetStoryError ->
                when (viewState.errorType) {
                    // Story-open failures leave the list as it is and offer a snackbar whose retry
                    // opens the same story again.
                    ExploreState.ReadyState -> onGetStoryNetworkError(viewState.storyView)

                    ExploreState.ErrorState -> onGetStoryUnexpectedError(viewState.storyView)
                }
        }
    }

    /**
     * The position is ignored; the presenter identifies the story by its StoryView alone.
     */
    override fun onClickIssueItem(storyView: StoryView, position: Int) {
        presenter.clickOnStoryItem(storyView)
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // A cancel can arrive after the fragment is detached. The presenter is only told about it
        // while the fragment is still added.
        if (isAdded) {
            presenter.onLoadingCancelled()
        }
    }

    override fun onConnectionAvailable() {
        // Reconnecting always triggers a full reload from the first page, even when content is
        // already on screen.
        loadFeaturedArticles()
    }

    override fun onConnectionLost() {
        // no op
    }

    private fun getViews() {
        withBinding {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = StoryListAdapter(context, storyViewList, this)
        // The column count is read from resources, so a configuration-specific resource value can
        // change it.
        gridLayoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.articles_column_count), StaggeredGridLayoutManager.VERTICAL
        )
        withBinding {
            recyclerView.also {
                it.layoutManager = gridLayoutManager
                it.addItemDecoration(SpaceItemDecoration(requireContext(), com.calnovo.sdk.R.dimen.grid_item_margin))
                // With no item animator, items are not animated as pages are appended and the
                // dataset is reset.
                it.itemAnimator = null
                it.adapter = adapter
                it.setupRecyclerView()
            }
        }
    }

    fun trackScreen(vararg vars: String) {
        presenter.trackScreen()
    }

    private fun setViewsListeners() {
        withBinding {
            swipeRefreshLayout.setOnRefreshListener {
                loadFeaturedArticles()
            }
            // page and totalItemsCount are ignored. The presenter decides which page to fetch, and
            // loadFeaturedArticles resets its nextPageNum to 1.
            recyclerView.addOnScrollListener(object : EndlessScrollListener(gridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // The scroll listener can fire repeatedly while a page is in flight. The
                    // isLoading flag, set in showLoading and cleared in hideLoading, keeps the
                    // presenter from receiving duplicate requests for the next page.
                    if (!isLoading) {
                        presenter.getExploreContent()
                    }
                }
            })
        }
    }

    private fun loadFeaturedArticles() {
        // Clearing the adapter and resetting the page number to 1 before fetching makes every
        // reload (swipe refresh, retry, reconnection, activity result) start from the first page
        // instead of appending to what is already shown.
        adapter.clearDataSet()
        presenter.nextPageNum = 1
        presenter.getExploreContent()
    }

    /**
     * The isAdded check drops pages that arrive after the fragment has been detached.
     */
    private fun showData(list: List<StoryView>) {
        if (isAdded) {
            hideErrorView()
            hideEmptyView()
            showRecyclerView()
            // Captured before addAll so that it marks where the new items start.
            val initialListSize = storyViewList.size
            storyViewList.addAll(list)
            // A list that was empty before this page gets a full refresh and the layout animation;
            // otherwise only the new range is announced. For example, with 10 items shown and a
            // 10-item page, notifyItemRangeInserted(10, 10) covers positions 10 to 19.
            if (initialListSize == TOTAL_LIST_COUNT) {
                adapter.notifyDataSetChanged()
                withBinding {
                    recyclerView.scheduleLayoutAnimation()
                }
            } else {
                adapter.notifyItemRangeInserted(initialListSize, list.size)
            }
            // Each successful page reports the current tab to the callback. Empty and
            // unexpected-error states report onFailure instead.
            listener?.onSuccess(currentTab)
        }
    }

    /**
     * The error and empty views are hidden so the list and its indicator stay visible while a page
     * loads.
     */
    private fun showLoading() {
        if (isAdded) {
            isLoading = true
            adapter.setLoading(true)
            withBinding {
                recyclerView.showLoadingIndicator()
            }
            hideErrorView()
            hideEmptyView()
        }
    }

    /**
     * The inner call passes a retry lambda, so it resolves to the one-argument overload rather
     * than to this method. Retry reloads from page 1, and hideLoading clears isLoading so
     * scrolling can request pages again.
     */
    private fun showNetworkErrorView() {
        if (isAdded) {
            withBinding {
                showNetworkErrorView({ loadFeaturedArticles() })
                hideEmptyView()
                hideLoading()
            }
        }
    }

    private fun showUnexpectedErrorView() {
        if (isAdded) {
            withBinding {
                showUnexpectedErrorView { loadFeaturedArticles() }
                hideEmptyView()
                hideLoading()
                // Only this unexpected-error path and the empty state notify the listener of
                // failure. The network-error view does not call it.
                listener?.onFailure(currentTab)
            }
        }
    }

    /**
     * Only a NetworkError instance picks the network message; the default null or any other
     * CalnovoException falls to the unexpected-error message. The empty view and the loading
     * indicators are hidden in both cases.
     */
    private fun showErrorInSnackbar(exception: CalnovoException? = null) {
        when (exception) {
            is CalnovoErrorType.NetworkError -> {
                val message = getString(R.string.network_error)
                // Retry restarts from page 1 through loadFeaturedArticles rather than retrying
                // only the failed page.
                showSnackbar(message, getString(R.string.retry), {
                    loadFeaturedArticles()
                })
            }
            else -> {
                val unexpectedError = getString(R.string.unexpected_error)
                showSnackbar(unexpectedError, getString(R.string.retry), {
                    loadFeaturedArticles()
                })
            }
        }
        hideEmptyView()
        hideLoading()
    }

    /**
     * Shown for the Idle state: the list is hidden entirely so the empty view takes its place.
     */
    private fun showEmptyData() {
        if (isAdded) {
            hideErrorView()
            showEmptyView()
            hideRecyclerView()
            hideLoading()
            listener?.onFailure(currentTab)
        }
    }

    /**
     * The as? cast makes both dialog helpers do nothing when the fragment has no activity or the
     * activity is not an AppCompatActivity.
     */
    private fun showBlockingProgress() {
        (activity as? AppCompatActivity)?.showBlockingDialog(false)
    }

    private fun hideBlockingProgress() {
        (activity as? AppCompatActivity)?.hideBlockingDialog()
    }

    private fun showEmptyView() {
        withBinding {
            viewstubEmptyView.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyView() {
        withBinding {
            viewstubEmptyView.visibility = View.GONE
        }
    }

    private fun showRecyclerView() {
        withBinding {
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun hideRecyclerView() {
        withBinding {
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Clears every progress signal at once: the isLoading flag, the swipe-refresh spinner, the
     * adapter's loading state and the list's indicator. Nothing happens when the fragment is not
     * added.
     */
    private fun hideLoading() {
        if (isAdded) {
            withBinding {
                isLoading = false
                // The check avoids setting isRefreshing when no swipe refresh is in progress.
                // Either way, the refresh spinner ends up stopped.
                if (swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                }
                adapter.setLoading(false)
                recyclerView.hideLoadingIndicator()
            }
        }
    }

    /**
     * Any blocking dialog is dismissed before the snackbar is shown. errorMessage and buttonText
     * come from the two wrappers below, which differ only in the message.
     */
    private fun onGetStoryError(storyView: StoryView, errorMessage: String, buttonText: String) {
        // This tests context rather than isAdded because it is reached only from callers that have
        // already checked isAdded.
        if (context != null) {
            hideBlockingProgress()
            showSnackbar(errorMessage, buttonText, {
                // Retry repeats the story click with the same StoryView, so the presenter reruns
                // the whole story-opening flow.
                featuredArticlesPagePresenter.clickOnStoryItem(storyView)
            })
        }
    }

    private fun onGetStoryNetworkError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(storyView, getString(R.string.network_error), getString(R.string.retry))
        }
    }

    private fun onGetStoryUnexpectedError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(storyView, getString(R.string.unexpected_error), getString(R.string.retry))
        }
    }
}
