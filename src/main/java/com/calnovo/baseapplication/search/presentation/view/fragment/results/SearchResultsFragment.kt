package com.calnovo.baseapplication.search.presentation.view.fragment.results

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.audiencemedia.app2445.R
import app.ui.binding.SearchResultsBinding
import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment
import com.calnovo.baseapplication.search.presentation.view.adapter.SearchResultsAdapter
import app.ui.SpaceItemDecoration
import extensions.hide
import extensions.show
import extensions.hideLoadingView
import extensions.showLoadingView
import javax.inject.Inject

/**
 * Fragment in charge to show the information resultant of the search made.
 * It uses an different type of data for coping flexibility
 */
@Suppress("TooManyFunctions")
abstract class SearchResultsFragment<T> : BindingFragment<SearchResultsBinding>(), SearchResultsView<T>,
    SearchResultsAdapter.OnClickItemListener<T> {

    @Inject
    override lateinit var presenter: SearchResultsPresenter

    protected var adapter: SearchResultsAdapter<T>? = null

    /**
     * The stored value is never read; the getter returns the presenter's count, or 0 before
     * injection.
     */
    var resultsCount: Int = 0
        get() = if (this::presenter.isInitialized) presenter.resultsCount else 0

    var fragmentTitle: String? = null
    /**
     * One list instance is shared with the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private var dataSetList: MutableList<T> = mutableListOf()
    private var emptyView: View? = null

    private var currentTitleLoading: String = ""
    private var currentTitleResults: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles are resolved once the view exists, because both need a context.
        currentTitleLoading = view.context.getString(getTitleLoadingResId())
        currentTitleResults = view.context.getString(getTitleResultsResId())
    }

    /**
     * Default method for initialize the list of results
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializeList()
    }

    override var errorView: View?
        get() = unsafeBinding?.viewstubErrorViewSearchResult?.errorView
        // NA - Error view can be set in child fragment/binding
        set(value) {}

    /**
     * Initializes the list of data to be shown in the fragment and configures it
     * with the corresponding layout manager, decorations and adapters
     */
    private fun initializeList() {
        withBinding {
            // Column count comes from the subclass through getColumns.
            recyclerView.layoutManager = StaggeredGridLayoutManager(getColumns(), StaggeredGridLayoutManager.VERTICAL)
            recyclerView.context?.let {
                val searchResultsItemDecoration: ItemDecoration =
                    SpaceItemDecoration(it, R.dimen.search_grid_item_margin)
                recyclerView.addItemDecoration(searchResultsItemDecoration)
            }

            // getAdapter receives the shared dataSetList, so later edits to that list show up
            // after a notify.
            recyclerView.adapter = getAdapter(dataSetList)
        }
    }

    /**
     * Method use to set the data to be shown in the section of this fragment and notify
     * that the data is now ready
     */
    private fun setData(data: List<T>) {
        // Clear our list
        dataSetList.clear()

        // The list is cleared before this check, so an empty result leaves the adapter with no
        // rows.
        if (data.isEmpty()) {
            // Show the empty state
            showEmptyState()
        } else {
            dataSetList.addAll(data)
            removeEmptyState()
        }
        // The adapter is only notified while the fragment has a context; the data-changed callback
        // always fires.
        if(context!=null) {
            getAdapter(dataSetList).notifyDataSetChanged()
        }
        // Notify that there is data to show.
        getNotifyDataChanged().invoke()
    }

    /**
     * This method clears the elements of the list and notify the adapter that the data in the list
     * have changed.
     */
    private fun clearList() {
        dataSetList.clear()
        // Runs from onDestroy as well, so getAdapter is called here even while the fragment is
        // being torn down.
        getAdapter(dataSetList).notifyDataSetChanged()
        getTitleUpdated().invoke(currentTitleLoading)
    }

    /**
     * Method for inflating or showing the EmptyView for the fragment
     */
    private fun showEmptyState() {
        withBinding {
            getTitleUpdated().invoke(currentTitleLoading)
            // A ViewStub loses its parent once inflated, so the first call inflates and later
            // calls just show the kept view.
            if (viewstubEmtpySearchSearchResult.parent != null) {
                emptyView = viewstubEmtpySearchSearchResult.inflate()
            } else {
                emptyView?.show()
            }
        }
    }

    /**
     * Method for hiding or remove the EmptyView for the fragment
     */
    private fun removeEmptyState() {
        emptyView?.hide()
    }

    override fun hideEmptyView() {
        emptyView?.hide()
        hideErrorView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the title survives recreation; the result list is not saved.
        outState.putString("title", fragmentTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            fragmentTitle = it.getString("title")
        }
    }

    override fun onDestroy() {
        // Clears data and resets the title to the loading text before the adapter is dropped.
        clearList()
        adapter = null
        super.onDestroy()
    }

    /**
     * Method to perform a search of the information provided
     *
     * @param searchString value introduced by the user to filter the results
     */
    fun performSearch(searchString: String) {
        // Stored for Retry, which reruns the query searched last. Searches made before injection are
        // silently dropped.
        arguments?.putString("EXTRA_QUERY_SEARCH", searchString)
        if (this::presenter.isInitialized) {
            presenter.search(searchString)
        }
    }

    /**
     * Method for showing a loading view
     */
    override fun showLoading(cancelable: Boolean) {
        (activity as? AppCompatActivity)?.let {
            // The loading view is shown as not cancelable no matter what cancelable holds.
            showLoadingView(it, false)
        }
    }

    /**
     * Method for hide a loading view on the fragment
     */
    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let {
            hideLoadingView(it)
        }
    }

    /**
     * Method for showing a network error in order to be handled by the activity
     */
    override fun onNetworkError() {
        withBinding {
            // Old results are cleared before the error view appears, so errors never sit over
            // stale rows.
            clearList()
            if (isAdded) {
                // Retry reruns the query searched last, or an empty string if none was stored.
                showNetworkErrorView { performSearch(arguments?.getString("EXTRA_QUERY_SEARCH") ?: "") }
                getNotifyError().invoke()
            }
        }
    }

    /**
     * Method for showing a unexpected error in order to be handled by the activity
     */
    override fun onUnexpectedError() {
        withBinding {
            clearList()
            if (isAdded) {
                showUnexpectedErrorView { performSearch(arguments?.getString("EXTRA_QUERY_SEARCH") ?: "") }
                getNotifyError().invoke()
            }
        }
    }

    /**
     * Method use to show the search results in the corresponding fragment
     *
     * @param items value containing the data result of the search
     */
    override fun showSearchResults(items: List<T>) {
        setData(items)

        // Set the title of the fragment using empty or simple results
        fragmentTitle = when (items.isEmpty()) {
            true -> currentTitleLoading
            else -> String.format(currentTitleResults, items.size)
        }

        getTitleUpdated().invoke(fragmentTitle ?: "")
    }

    /**
     * Updates the arguments of the fragment with the query that has been searched
     *
     * @param searchQuery value that contains the query that has been searched
     */
    fun updateArguments(searchQuery: String) {
        // Replaces all arguments with just the query, so any earlier arguments are discarded.
        val bundle = Bundle()
        bundle.putString("EXTRA_QUERY_SEARCH", searchQuery)
        arguments = bundle
    }

    // Protected Methods

    /**
     * Method for shared the clicks made by the user to the caller object
     *
     * @param v    View used to performed the click
     * @param data data that needs to be sent to the adapter
     * @param position int value containing the position selected inside the adapters list
     */
    abstract override fun onClick(v: View, data: T, position: Int)

    /**
     * Method used to get the adapter of the fragment
     *
     * @param items data set shown by the adapter
     */
    protected abstract fun getAdapter(items: List<T>): SearchResultsAdapter<T>

    /**
     * Method use to get the column for the staggeredGridLayoutManager
     *
     * @return the number of columns expected
     */
    protected abstract fun getColumns(): Int

    /**
     * This method is use as a action to performed to get the data set, the caller must in charge of
     * send the correct information to be presented by the fragment
     *
     * @return function
     */
    protected abstract fun getNotifyDataChanged(): () -> Unit

    /**
     * This method is use as a action to performed to notify when something has gone wrong
     * the caller must in charge of send the correct information to be presented by the fragment
     *
     * @return function
     */
    protected abstract fun getNotifyError(): () -> Unit

    /**
     * This method must be overwritten to return the title for the fragment
     *
     * @return int resource title
     */
    @StringRes
    protected abstract fun getTitleLoadingResId(): Int

    /**
     * This method must be overwritten to return the string with the results title for the fragment,
     * if necessary and if required print the number of elements, it must have one %d token
     *
     * @return int resource title for this fragment
     */
    @StringRes
    protected abstract fun getTitleResultsResId(): Int

    /**
     * This method is use as a action to performed when the title of the fragment is updated
     * the caller must in charge of send the correct information to be presented by the fragment
     *
     * @return function receiving the new title
     */
    protected abstract fun getTitleUpdated(): (String) -> Unit

    /**
     * Interface used to share notifications from the fragment
     */
    interface Callbacks {
        /**
         * Method use to signal the receiver that the data set has been changed, so next steps must be performed
         */
        fun notifyDataChanged()

        /**
         * Method use to signal the receiver that an error has ocurred
         */
        fun showError()
    }
}
