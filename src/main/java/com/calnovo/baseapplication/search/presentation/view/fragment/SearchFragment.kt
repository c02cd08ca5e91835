/*
 * Hosts the search screen: it styles the toolbar's SearchView and puts a categories fragment, a
 * results fragment or an inline empty view into one container. The presenter decides what to show
 * and calls back through showCategories and showEmptyView, while performSearch drives results.
 * Shared state is the two child fragment references and shouldShowCategories. onSaveInstanceState
 * writes this state with the visible child's class name and the query, and onActivityCreated reads
 * it back through restoreShowingFragment. Connection changes are forwarded to whichever children
 * exist.
 */
package com.calnovo.baseapplication.search.presentation.view.fragment

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import app.ui.binding.SearchFragmentBinding2

import analytics2.AnalyticsManager

import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.extension.putFragmentSafe
import com.calnovo.baseapplication.base.presentation.extension.remove
import com.calnovo.baseapplication.base.presentation.extension.replace
import com.calnovo.baseapplication.home.domain.service.ConnectionListener
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.search.presentation.presenter.SearchPresenter
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.categories.newInstanceOfCategoriesFragment
import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment2
import com.calnovo.baseapplication.search.presentation.view.fragment.results.newInstanceOfSearchResultsFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import search.SearchListener
import extensions.gone
import extensions.visible

import com.calnovo.baseapplication.base.presentation.fragment.BindingFragment
import javax.inject.Inject

class SearchFragment : SearchHiltFragment<SearchFragmentBinding2>(), SearchFragmentContract,
    ConnectionListener {

    /**
     * Field-injected presenter, handed to the base class through the presenter override below.
     */
    @Inject lateinit var injectedPresenter: SearchPresenter

    // Hides the soft keyboard from the currently focused view.
    private val runnable = Runnable {
        // clearSearchFocus posts this with a 50 ms delay, and onConfigurationChanged removes it.
        // It looks up the focused view when it runs, not when it was posted.
        activity?.let {
            if (it.currentFocus != null) {
                val view = it.currentFocus
                val inputManager =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }
    /**
     * Set only when the host is a HomeActivity, and told after each onActivityCreated that the
     * fragment has loaded.
     */
    private var listener: SearchListener? = null
    /**
     * The child references are reused across switches, saved into the state bundle, told about
     * connection changes and nulled in onDestroy.
     */
    private var searchResultsFragment: SearchResultsFragment2? = null
    private var categoriesFragment: CategoriesFragment? = null

    override val presenter: SearchPresenter
        get() = injectedPresenter

    /**
     * True while categories are the intended content. showCategories sets it and showEmptyView
     * clears it. It is saved so that restoring can rebuild a missing categories fragment.
     */
    private var shouldShowCategories = false

    private fun clearSearchFocus() {
        // Moves focus to the container so the query field loses it. The keyboard is then hidden 50
        // ms later by runnable, posted on whatever view holds focus at that point.
        withBinding {
            searchFragmentContainer.requestFocus()
        }

        activity?.apply {
            currentFocus?.postDelayed(runnable, 50)
        }
    }

    private fun clearSearchText() {
        activity?.apply {
            // Passing false as the second argument empties the field without submitting, so no
            // search is triggered.
            findViewById<SearchView>(SdkR.id.top_searchview)?.setQuery("", false)
        }
    }

    private fun configureSearchView() {
        activity?.let { activity ->
            // Configure the SearchView.
            activity.findViewById<CalnovoToolbar>(R.id.toolbar)?.let { toolbar ->
                toolbar.findViewById<SearchView>(SdkR.id.top_searchview)?.let {

                    val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager

                    // Assumes current activity is the searchable activity
                    it.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
                    // Lets the field stretch across the toolbar instead of being capped to a
                    // width.
                    it.maxWidth = Integer.MAX_VALUE
                    // Kept expanded so the text field shows, not just the search icon.
                    it.isIconified = false
                    it.setIconifiedByDefault(false)
                    it.isFocusable = false

                    // Customize search input text and icon elements
                    val searchTextView = it.findViewById<EditText>(
                        com.facebook.R.id.search_src_text
                    )
                    searchTextView.setTextColor(ContextCompat.getColor(activity, SdkR.color.label))
                    searchTextView.setHintTextColor(
                        ContextCompat.getColor(
                            activity,
                            SdkR.color.tertiary_label
                        )
                    )

                    searchTextView.setHint(R.string.a11y_search_hint)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        searchTextView.setTextCursorDrawable(R.drawable.cursor)
                    } else {
                        // Below Android Q there is no public cursor drawable setter, so the
                        // private TextView field is set by reflection; if the field is absent or
                        // restricted on a given platform build, the default cursor is kept.
                        try {
                            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                            field.isAccessible = true
                            field.set(searchTextView, R.drawable.cursor)
                        } catch (e: Exception) {
                            // Keep the default cursor.
                        }
                    }

                    val searchIcon = it.findViewById<ImageView>(com.facebook.R.id.search_mag_icon)
                    searchIcon.setColorFilter(
                        ContextCompat.getColor(activity, SdkR.color.label),
                        PorterDuff.Mode.SRC_ATOP
                    )

                    val clearQuery = it.findViewById<ImageView>(com.facebook.R.id.search_close_btn)
                    clearQuery.setColorFilter(
                        ContextCompat.getColor(activity, R.color.high_emphasis),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    clearQuery.contentDescription =
                        clearQuery.context.getString(R.string.a11y_search_clear_button)

                    // The screen opens with an empty, unfocused field so the keyboard does not pop
                    // up.
                    clearSearchFocus()
                    clearSearchText()
                }
            }

            // Set a listener to redirect to the search
            // categories fragment when the user taps on back button.
            activity.findViewById<CalnovoToolbar>(R.id.toolbar)?.let { toolbar ->
                toolbar.findViewById<ImageButton>(SdkR.id.toolbar_action_back)?.let {
                    // Back asks the presenter for categories and resets the field, instead of
                    // leaving the screen.
                    it.setOnClickListener {
                        presenter.shouldShowCategories(true)
                        clearSearchFocus()
                        clearSearchText()
                    }
                    it.setColorFilter(
                        ContextCompat.getColor(activity, SdkR.color.label),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    private fun hideEmptyView() {
        withBinding {
            viewstubEmptyView.errorView.gone()
        }
    }

    private fun hideSearchResultFragment() {
        clearSearchFocus()
        clearSearchText()
        // Drops the reference after removal, so the next search builds a new results instance. The
        // options menu is turned off, as it is with categories.
        childFragmentManager.remove(searchResultsFragment)
        searchResultsFragment = null
        setHasOptionsMenu(false)
    }

    override fun attachBinding(
        bindings: MutableList<SearchFragmentBinding2>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        // Each inflation adds exactly one binding.
        bindings.add(SearchFragmentBinding2.inflate(inflater, container, attachToParent))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Styling comes first, so the restore below can write the saved query into an already
        // configured field.
        configureSearchView()

        // A fresh start asks the presenter for categories. A recreated fragment restores the saved
        // flag and the visible child instead.
        if (savedInstanceState == null) {
            // Load content.
            presenter.shouldShowCategories(true)
        } else {
            // Relies on onSaveInstanceState having stored a Boolean under this key.
            shouldShowCategories = savedInstanceState.get(KEY_SHOW_CATEGORIES) as Boolean
            restoreShowingFragment(savedInstanceState)
        }

        listener?.onSearchFragmentLoaded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results count. For request code 1012 the categories presenter reloads, and
        // nothing happens if no categories fragment exists.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1012 -> {
                    categoriesFragment?.injectedPresenter?.loadCategories()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            listener = context
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        activity?.apply {
            // Drops a pending keyboard-hide post queued on the currently focused view.
            currentFocus?.removeCallbacks(runnable)
        }
    }

    override fun onConnectionAvailable() {
        // Only children that are added are told the connection is back. onConnectionLost below has
        // no such check.
        categoriesFragment?.takeIf { it.isAdded }?.onConnectionAvailable()
        searchResultsFragment?.takeIf { it.isAdded }?.onConnectionAvailable()
    }

    override fun onConnectionLost() {
        categoriesFragment?.onConnectionLost()
        searchResultsFragment?.onConnectionLost()
    }

    override fun onDestroy() {
        // Child references are cleared before the base teardown runs.
        this.categoriesFragment = null
        this.searchResultsFragment = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.apply {
            // Keep showing categories, results or empty view.
            val showingFragment = when {
                categoriesFragment?.isVisible == true -> CategoriesFragment::class.java.name
                searchResultsFragment?.isVisible == true -> SearchResultsFragment2::class.java.name
                else -> EMPTY_VIEW_NAME
            }
            putString(KEY_SHOWING_FRAGMENT, showingFragment)

            // Keep current search query.
            activity?.findViewById<SearchView>(SdkR.id.top_searchview)?.let {
                // An empty string is stored when there is no SearchView or no query, so this key
                // is always written.
                putString(KEY_SEARCH_QUERY, it.query?.toString() ?: "")
            } ?: putString(KEY_SEARCH_QUERY, "")

            // Keep the value indicating if search categories are being show.
            putBoolean(KEY_SHOW_CATEGORIES, shouldShowCategories)

            // Keep fragments.
            childFragmentManager.putFragmentSafe(outState, KEY_RESULTS, searchResultsFragment)
            // Both children are stored so restoreShowingFragment can get the same instances back
            // from the fragment manager.
            childFragmentManager.putFragmentSafe(outState, KEY_CATEGORIES, categoriesFragment)
        }
    }

    /**
     * Empty, error and snackbar state are cleared before the length check. A null query stops
     * after that clearing. A query shorter than SEARCH_MINIMUM_SEARCH_CHARS also stops there: "a"
     * stops, while "ab" is copied into the toolbar and shown as results.
     */
    fun performSearch(query: String?) {
        hideEmptyView()
        hideErrorView()
        clearSnackBar()

        clearSearchFocus()

        query?.apply {
            // apply is inline, so this return leaves performSearch itself.
            if (query.length < SEARCH_MINIMUM_SEARCH_CHARS) return

            activity?.findViewById<SearchView>(SdkR.id.top_searchview)?.let {
                it.setQuery(query, false)
            }
            showSearchResultsFragment(query)
        }
    }

    /**
     * Runs only on recreation, after the flag has been read.
     */
    private fun restoreShowingFragment(bundle: Bundle) {
        // Recreate references.
        this.categoriesFragment = childFragmentManager.getFragment(
            bundle,
            KEY_CATEGORIES
        ) as CategoriesFragment?
        this.searchResultsFragment = childFragmentManager.getFragment(
            bundle,
            KEY_RESULTS
        ) as SearchResultsFragment2?

        // Categories fragment needs to be created.
        if (shouldShowCategories && this.categoriesFragment == null) {
            this.categoriesFragment = newInstanceOfCategoriesFragment()
        }

        // Show correct fragment.
        when (bundle.get(KEY_SHOWING_FRAGMENT) as? String) {
            CategoriesFragment::class.java.name -> showCategoriesFragment(true)
            SearchResultsFragment2::class.java.name -> {
                // Relies on the query that onSaveInstanceState stored alongside.
                val query = bundle.get(KEY_SEARCH_QUERY) as String
                showSearchResultsFragment(query)
            }
            EMPTY_VIEW_NAME -> {
                showEmptyView()
            }
        }
    }

    override fun showCategories(clearFocus: Boolean) {
        shouldShowCategories = true
        showCategoriesFragment(clearFocus)
    }

    /**
     * Clears the query and forgets the results fragment, so the next search creates a new one. The
     * categories instance is reused if present, otherwise created, then swapped into the
     * container.
     */
    private fun showCategoriesFragment(clearFocus: Boolean) {
        if (clearFocus) clearSearchFocus()

        clearSearchText()

        this.searchResultsFragment = null
        if (this.categoriesFragment == null) {
            this.categoriesFragment = newInstanceOfCategoriesFragment()
        }

        childFragmentManager.replace(
            R.id.search_fragment_container,
            this.categoriesFragment
        )
        setHasOptionsMenu(false)
    }

    override fun showEmptyView() {
        shouldShowCategories = false

        withBinding {
            // Fills the empty-state layout with the search title, message and image, with its CTA
            // button hidden. The results fragment is removed before the view is revealed.
            viewstubEmptyView.emptyStateViewCtaB.gone()
            viewstubEmptyView.emptyStateViewTitleTv.text = getString(
                R.string.search_title
            )
            viewstubEmptyView.emptyStateViewMessageTv.text = getString(
                R.string.search_message
            )
            viewstubEmptyView.emptyStateViewImageIv.setImageResource(
                R.drawable.empty_state_search
            )
            hideSearchResultFragment()
            viewstubEmptyView.errorView.visible()
        }
    }

    private fun showSearchResultsFragment(query: String) {
        // An existing results fragment is reused. A visible one runs the query at once, while a
        // new or hidden one only receives it through updateSearchQuery. This is the only path that
        // turns the options menu on.
        if (this.searchResultsFragment == null) {
            this.searchResultsFragment = newInstanceOfSearchResultsFragment(query)
        }

        this.searchResultsFragment?.apply {
            if (this.isVisible) performSearch(query) else updateSearchQuery(query)
        }

        childFragmentManager.replace(
            R.id.search_fragment_container,
            this.searchResultsFragment
        )
        setHasOptionsMenu(true)
    }

    /**
     * onResume calls this, so every return to the screen is reported again.
     */
    fun trackScreen(vararg params: String) {
        AnalyticsManager.trackScreen(
            getString(R.string.an_search),
            getString(R.string.an_search_query)
        )
    }
}

/**
 * Bundle keys shared by onSaveInstanceState and restoreShowingFragment. EMPTY_VIEW_NAME is the
 * value saved when neither child is visible.
 */
private const val KEY_SEARCH_QUERY = "search_query"
private const val KEY_SHOW_CATEGORIES = "show_categories"
private const val KEY_SHOWING_FRAGMENT = "showing_fragment"
private const val KEY_CATEGORIES = "categories_fragment"
private const val KEY_RESULTS = "results_fragment"
private const val EMPTY_VIEW_NAME = "empty_view"
