/*
 * Loads the category list through the injected presenter and shows it in a grid. The first load
 * runs when the view is created, and later loads come from pull-to-refresh, a restored connection
 * or an error's retry action. The presenter reports back through the CategoriesView callbacks. A
 * failure replaces an empty grid with a full error view, but only shows a retry snackbar when
 * categories are already on screen. An empty result counts as an unexpected error.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.category.presentation.adapter.CategoryAdapter
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.search.presentation.presenter.CategoriesPresenter
import app.magazine.CategoryEntity
import app.ui.binding.CategoriesBinding
import analytics2.AnalyticsManager
import app.ui.SpaceItemDecoration
import javax.inject.Inject

/**
 * Fragment used to display the full list of Categories
 */
class CategoriesFragment : CategoriesBaseFragment<CategoriesBinding>(), CategoriesView, ConnectionListener {

    /**
     * The presenter getter reads this lateinit field, so touching the presenter before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectedPresenter: CategoriesPresenter

    override val presenter: CategoriesPresenter
        get() = injectedPresenter

    /**
     * Replaced as a whole on each non-empty result, keeping the same list instance.
     */
    private val categoriesDataSet = arrayListOf<CategoryEntity>()

    /**
     * Nullable, so showCategories skips hiding it while no menu item has been assigned.
     */
    private var categoriesItem: MenuItem? = null

    /**
     * Built in setAdapters only when the fragment has an activity; while null, showCategories
     * skips setDataSet.
     */
    private var categoriesAdapter: CategoryAdapter? = null

    /* ConnectionListener Methods */
    override fun onConnectionAvailable() {
        // Each reload goes through loadCategories, which hides any error view before asking the
        // presenter again.
        loadCategories()
    }

    override fun onConnectionLost() {
        // not implemented
    }

    /* CategoriesView Methods */
    override fun onNetworkCategoriesError() {
        if (isAdded) {
            // childCount counts the item views laid out in the RecyclerView, not adapter items, so
            // 0 means nothing is visible yet. In that case the full error view stands in for the
            // grid; otherwise the shown categories stay and a snackbar offers retry.
            if (binding.categoriesRecyclerView.childCount == 0) {
                showNetworkErrorView { loadCategories() }
            } else {
                showSnackbar(getString(R.string.network_error), getString(R.string.retry), {
                    loadCategories()
                })
            }
        }
    }

    override fun onUnexpectedCategoriesError() {
        if (isAdded) {
            if (binding.categoriesRecyclerView.childCount == 0) {
                // Same split as the network case, differing only in the error view and the
                // message.
                showUnexpectedErrorView { loadCategories() }
            } else {
                showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), {
                    loadCategories()
                })
            }
        }
    }

    override fun showCategories(categories: List<CategoryEntity>) {
        // The error view is hidden first, so an empty result can bring it straight back through
        // onUnexpectedCategoriesError.
        hideErrorView()
        // For example, a first load returning [] with an empty grid ends on the unexpected error
        // view, with retry calling loadCategories.
        if (categories.isEmpty()) {
            onUnexpectedCategoriesError()
        } else {
            categoriesDataSet.clear()
            categoriesDataSet.addAll(categories)
            categoriesItem?.isVisible = false
            categoriesAdapter?.setDataSet(categories)
            // Replays the grid's layout animation on each new non-empty data set.
            binding.categoriesRecyclerView.scheduleLayoutAnimation()
        }
    }

    override fun showLoadingCategories() {
        // unsafeBinding is nullable, so calls that arrive after the view is gone do nothing; the
        // isRefreshing check skips setting a state that is already set.
        val swipeRefreshLayoutCategories = unsafeBinding?.swipeRefreshLayoutCategories
        if (swipeRefreshLayoutCategories?.isRefreshing == false) {
            swipeRefreshLayoutCategories?.isRefreshing = true
        }
    }

    override fun hideLoadingCategories() {
        val swipeRefreshLayoutCategories = unsafeBinding?.swipeRefreshLayoutCategories
        if (swipeRefreshLayoutCategories?.isRefreshing == true) {
            swipeRefreshLayoutCategories?.isRefreshing = false
        }
    }

    /* Fragment Methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun attachBinding(
        list: MutableList<CategoriesBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Adds the inflated binding to the list that the base class passes in.
        list.add(CategoriesBinding.inflate(layoutInflater, container, attachToRoot))
    }

    /**
     * The setter ignores its value, and the getter always returns the stub's error view from the
     * binding.
     */
    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        // NA - the error view is taken from the binding
        set(value) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayoutCategories.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefreshLayoutCategories.setOnRefreshListener { loadCategories() }
        // The adapter is attached before the first load so that showCategories has somewhere to
        // put results.
        setAdapters()
        loadCategories()
    }

    private fun loadCategories() {
        hideErrorView()
        presenter.loadCategories()
    }

    private fun setAdapters() {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        val gridLayoutManager = NpaGridLayoutManager(activity, resources.getInteger(R.integer.categories_columns))
        binding.categoriesRecyclerView.layoutManager = gridLayoutManager
        activity?.let {
            val categoriesItemDecoration: ItemDecoration =
                SpaceItemDecoration(it, com.calnovo.sdk.R.dimen.grid_item_margin)
            binding.categoriesRecyclerView.addItemDecoration(categoriesItemDecoration)
            // A click hands the id and name to the presenter, then logs an analytics event whose
            // single parameter is the category id as a string.
            categoriesAdapter = CategoryAdapter(it) { view, category ->
                presenter.clickOnCategoryItem(view, category.id, category.name)
                val params = hashMapOf<String, String>()
                val paramName = getString(com.calnovo.sdk.R.string.an_param_category_id)
                params[paramName] = category.id.toString()
                AnalyticsManager.trackEvent(getString(R.string.an_click_category_card),
                    params)
            }
            binding.categoriesRecyclerView.adapter = categoriesAdapter
        }
    }
}
