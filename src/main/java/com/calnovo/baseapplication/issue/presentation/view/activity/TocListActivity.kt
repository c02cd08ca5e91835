/*
 * Shows one issue's table of contents as a staggered grid of articles, loaded through the injected
 * presenter and reloaded by pull-to-refresh or a retry button. onCreate reads the issue and
 * publication ids from the intent, builds the toolbar, list and refresh handler, then asks the
 * presenter for the contents and tracks the screen. The presenter answers through the TocView
 * callbacks: showTocList refills the list that the adapter shares, while the error callbacks empty
 * it and show a retry view. A tapped article is passed back to the presenter with its id and
 * position.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.presentation.view.adapter.TocStoryAdapter
import com.calnovo.baseapplication.issue.presentation.view.adapter.TocStoryAdapter.OnTocIssueClickListener
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.ui.binding.TocListBinding
import app.ui.SpaceItemDecoration
import javax.inject.Inject
import app.magazine.IssueTocInformationList
import app.magazine.TocArticle
import app.presentation.TocPresenter2
import app.presentation.TocView
import ui.extensions.LoadingDialogUtils
import utils.ViewVisibility

class TocListActivity : Hilt_TocListActivity(), TocView, OnTocIssueClickListener {

    @Inject
    override lateinit var presenter: TocPresenter2

    private lateinit var tocListActivity: TocListBinding
    private lateinit var toolbar: CalnovoToolbar
    /**
     * The adapter is given this same list object, so its contents are replaced in place and every
     * change must be followed by notifyDataSetChanged.
     */
    private val dataSet: MutableList<TocArticle> = mutableListOf()
    private val adapter: TocStoryAdapter by lazy {
        TocStoryAdapter(this, dataSet, this)
    }
    /**
     * Stays at -1 when the intent lacks the extra, which loadIssues treats as an error.
     */
    private var issueId: Int = -1
    private var publicationId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tocListActivity = TocListBinding.inflate(layoutInflater)

        setContentView(tocListActivity.root)

        // The ids must be read before loadIssues and trackScreen use them, and the binding must be
        // set before the setup methods reach into it.
        getIntentParams()
        setupToolbar()
        setupRecyclerView()
        setupSwipeToRefresh()
        loadIssues()
        presenter.trackScreen(publicationId, issueId)
    }

    private fun getIntentParams() {
        issueId = intent.getIntExtra("EXTRA_ISSUE_ID", -1)
        publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
    }

    private fun setupToolbar() {
        // Looked up in the content view, so setContentView must already have run.
        toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithActivity(this)
            .setHomeAsUpEnabled(true)
            .setTitleVisible(true)
            .setTitleText(getString(R.string.in_this_issue_title))
    }

    private fun setupRecyclerView() {
        with(tocListActivity.recyclerView) {
            // The column count comes from an integer resource, so it can differ by resource
            // qualifiers.
            layoutManager = StaggeredGridLayoutManager(
                resources.getInteger(R.integer.articles_column_count),
                StaggeredGridLayoutManager.VERTICAL
            )
            addItemDecoration(
                SpaceItemDecoration(
                    this@TocListActivity,
                    com.calnovo.sdk.R.dimen.grid_item_margin
                )
            )
            adapter = this@TocListActivity.adapter
            ViewVisibility.show(this)
        }
    }

    private fun setupSwipeToRefresh() {
        with(tocListActivity.swipeRefreshLayout) {
            setColorSchemeResources(R.color.colorAccent)
            // Pull-to-refresh reruns the same load path as the first load and the retry button.
            setOnRefreshListener { loadIssues() }
        }
    }

    private fun loadIssues() {
        // Clears any earlier error view so that a retry after a failure does not leave it on
        // screen.
        hideErrorView()
        // With no issue extra, issueId is -1 and the error view is shown at once without calling
        // the presenter; refreshing repeats that.
        when (issueId) {
            -1 -> onUnexpectedError()
            else -> presenter.getIssueTocInformationList(issueId)
        }
    }

    private fun onError() {
        hideTocList()
        showNetworkErrorView(tocListActivity.viewstubErrorView.errorView) { loadIssues() }
    }

    private fun hideTocList() {
        // Empties the shared list so stale articles do not remain under the error view.
        dataSet.clear()
        adapter.notifyDataSetChanged()
    }

    // region TocView implementation
    override fun showLoading(show: Boolean) {
        // The show flag is ignored: the list is hidden until hideLoading and the refresh spinner
        // always started.
        ViewVisibility.hide(tocListActivity.recyclerView)
        tocListActivity.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        // Stops the spinner and shows the list again, which showLoading hid.
        ViewVisibility.show(tocListActivity.recyclerView)
        tocListActivity.swipeRefreshLayout.isRefreshing = false
    }

    override fun showProgressLoading() {
        LoadingDialogUtils.show(this)
    }

    override fun hideProgressLoading() {
        LoadingDialogUtils.hide(this)
    }

    override fun onNetworkError() {
        onError()
    }

    override fun onUnexpectedError() {
        onError()
    }

    override fun showForbiddenDownloadError(issueId: Int, publicationId: Int) {
        // This holds the fragment manager that the dialog is shown in.
        val fmTransaction = supportFragmentManager
        val dialog = ForbiddenDownloadDialogFragment.newInstance(issueId, publicationId)
        dialog.show(fmTransaction, ForbiddenDownloadDialogFragment.TAG)
    }

    override fun showTocList(issueTocInformationList: IssueTocInformationList) {
        dataSet.clear()
        // A null stories list gives an empty grid rather than a crash.
        dataSet.addAll(issueTocInformationList.stories.orEmpty())
        adapter.notifyDataSetChanged()
    }
    // endregion

    // region onTocIssueClickListener implementation
    override fun onTocIssueClicked(view: View, issueToc: TocArticle, position: Int) {
        val recentIssuesName = getString(R.string.an_list_recent_issues)
        val storiesListName = getString(R.string.an_screen_issue_stories_list)

        // Sends the tapped article's id and adapter position, plus the two string resources, along
        // with this screen's ids.
        presenter.openStory(publicationId, issueId, issueToc.id, recentIssuesName, position, storiesListName)
    }
    // endregion
}
