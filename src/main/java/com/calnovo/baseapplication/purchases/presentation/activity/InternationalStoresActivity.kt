/*
 * Lists newsstands in a swipe-to-refresh list and lets the user make one of them the current
 * newsstand, with an injected NewsstandsPresenter in charge. The activity passes loads, refreshes,
 * row clicks and retries to the presenter, and the presenter answers through the NewsstandsView
 * callbacks to fill the list, turn the spinner on or off, report errors or confirm a change. The
 * adapter holds the same dataset list as the activity, so the list is changed in place. onCreate
 * binds the layout and builds the adapter before it asks the presenter for data.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.os.Bundle
import analytics2.AnalyticsManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation5.NewsstandsPresenter
import app.navigation5.NewsstandsView
import app.payment.braintree.NewsstandView
import app.ui.adapters.NewsstandAdapter
import app.ui.binding.InternationalStoreBinding
import com.audiencemedia.app2445.R
import javax.inject.Inject
import extensions.hide
import extensions.show
import ui.extensions.showSnackbar

class InternationalStoresActivity : InternationalStoresHiltActivity(), NewsstandsView,
        NewsstandAdapter.OnNewsstandClickListener {

    @Inject
    override lateinit var presenter: NewsstandsPresenter

    private lateinit var adapter: NewsstandAdapter
    private var dataset = ArrayList<NewsstandView>()
    private lateinit var internationalStoresActivity: InternationalStoreBinding

    private fun initRecyclerView() {
        // This is the only place the list is replaced; after the adapter receives it, the list is
        // only cleared and refilled, because the adapter keeps its own reference to this same
        // list.
        dataset = ArrayList()
        adapter = NewsstandAdapter(this, dataset, 0, this)
        internationalStoresActivity.recyclerView.adapter = adapter
    }

    private fun initSwipeToRefresh() {
        internationalStoresActivity.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        internationalStoresActivity.swipeRefreshLayout.setOnRefreshListener {
            presenter.onSwipedToRefresh()
        }
    }

    private fun setToolbar() {
        internationalStoresActivity.toolbarLayout.toolbar
                .setupWithActivity(this)
                .setHomeAsUpEnabled(true)
                .setTitleVisible(true)
                .setTitleText(getString(R.string.title_activity_international_stores))
    }

    override fun hideLoading() {
        internationalStoresActivity.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Shows the list and hides any error view left from an earlier failure, then swaps the
     * contents in place and hands the current newsstand id to the adapter before a full rebind.
     */
    override fun loadNewsstands(newsstands: List<NewsstandView>, newsstandId: Int) {
        internationalStoresActivity.recyclerView.show()
        hideErrorView()
        dataset.clear()
        dataset.addAll(newsstands)
        adapter.setCurrentNewsstandId(newsstandId)
        adapter.notifyDataSetChanged()
    }

    override fun onClickNewsstand(newsstandView: NewsstandView) {
        presenter.changeNewsstand(newsstandView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        internationalStoresActivity = InternationalStoreBinding.inflate(layoutInflater)
        val view = internationalStoresActivity.root
        setContentView(view)
        setToolbar()
        initRecyclerView()
        initSwipeToRefresh()
        presenter.loadNewsstands()

        trackScreen()
    }

    override fun onNetworkError() {
        // A childCount of zero means no rows are laid out, so a full error view takes the list's
        // place. Otherwise the rows already shown stay visible and a snackbar offers the retry.
        // Either retry calls presenter.loadNewsstands again.
        if (internationalStoresActivity.recyclerView.childCount == 0) {
            internationalStoresActivity.recyclerView.hide()
            showNetworkErrorView(internationalStoresActivity.viewstubErrorView.errorView) { presenter.loadNewsstands() }

        } else {
            showSnackbar(getString(R.string.network_error), actionText = getString(R.string.retry)) { presenter.loadNewsstands() }?.
            show()
        }
    }

    override fun onUnexpectedError() {
        // Same choice as onNetworkError, made by the same childCount check, but with the
        // unexpected-error view and message.
        if (internationalStoresActivity.recyclerView.childCount == 0) {
            internationalStoresActivity.recyclerView.hide()
            showUnexpectedErrorView(internationalStoresActivity.viewstubErrorView.errorView) { presenter.loadNewsstands() }

        } else {
            showSnackbar(getString(R.string.unexpected_error), actionText = getString(R.string.retry)) { presenter.loadNewsstands() }?.
            show()
        }
    }

    override fun showLoading(visible: Boolean) {
        // Turns the refresh spinner on; only hideLoading turns it off again.
        internationalStoresActivity.swipeRefreshLayout.isRefreshing = true
    }

    override fun showNewsstandChangedMessage(newsstandId: Int) {
        // Setting RESULT_OK lets the activity that started this screen see that the newsstand
        // changed.
        setResult(Activity.RESULT_OK)

        showSnackbar(getString(R.string.newsstand_changed_message),
                actionText = getString(com.calnovo.sdk.R.string.tab_title_explore)) { presenter.onClickExplore() }?.
                show()
        adapter.setCurrentNewsstandId(newsstandId)
        // The cast needs a LinearLayoutManager on the recycler view and throws ClassCastException
        // if another kind is set. The position is read before the adapter is detached, because
        // re-attaching resets the scroll, and scrollToPosition then restores it.
        val layoutManager = internationalStoresActivity.recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Re-attaching the adapter forces every row to rebind with the new newsstand
        internationalStoresActivity.recyclerView.adapter = null
        internationalStoresActivity.recyclerView.adapter = adapter
        internationalStoresActivity.recyclerView.scrollToPosition(position)
    }

    fun trackScreen(vararg params: String) {
        AnalyticsManager.trackScreen(getString(R.string.an_more), getString(R.string.an_international_store))
    }

}
