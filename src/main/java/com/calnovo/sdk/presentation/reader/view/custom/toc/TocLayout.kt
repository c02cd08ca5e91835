/*
 * A table-of-contents drawer for the reader that lists an issue's stories, filters them from a
 * search box, recolours itself for four reader themes and reports article clicks to analytics.
 * `setup` stores the issue, theme and click listener, wires the search field and drawer listener,
 * then asks the injected presenter for stories. The presenter answers through `showStories` or
 * `showEmptySearch`. `readerTheme` and `tocAdapter` are the shared state the theme callbacks
 * update. Typed queries go through `filterByText` back to the presenter, so every list shown comes
 * from a presenter callback.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import analytics2.AnalyticsManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import java.util.Locale
import javax.inject.Inject
import extensions.gone
import extensions.invisible
import extensions.visible

/**
 * Alpha runs from 0 to 255, so hint colours are the theme text colour at about 55% opacity
 * (140/255).
 */
private const val HINT_ALPHA = 140

class TocLayout(context: Context, attrs: AttributeSet?) : Hilt_TocLayout(context, attrs),
    TocContract.View, MenuItem.OnActionExpandListener {

    private var tocAdapter: TocAdapter? = null
    private var issueInformation: IssueInformation? = null
    private var listener: OnClickTocItemListener? = null
    /**
     * Guards `setupUiIfNeeded` so the layout manager and divider are set once. Otherwise each
     * `showStories` call would stack another divider decoration.
     */
    private var isUiInitialized = false

    /**
     * Used from `setup` onwards, so injection must have run before `setup` is called.
     */
    @Inject
    internal lateinit var presenter: TocContract.ViewActions

    /**
     * Resolved on first access, which is the first `applyTheme` call that needs that colour.
     */
    private val lightThemeBackground by lazy { ContextCompat.getColor(context, android.R.color.white) }
    private val sepiaThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_sepia_mode_bkg) }
    private val greyThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_grey_mode_bkg) }
    private val darkThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg) }

    private val whiteTextColor by lazy { ContextCompat.getColor(context, android.R.color.white) }
    private val blackTextColor by lazy { ContextCompat.getColor(context, android.R.color.black) }
    private val sepiaTextColor by lazy { ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia) }

    /**
     * Each view is looked up on first access. The children must be inflated by then, because these
     * non-null types fail if an id is absent.
     */
    private val navDrawerRecyclerView: RecyclerView by lazy { findViewById(R.id.nav_drawer_recycler_view) }
    private val tocToolbar: Toolbar by lazy { findViewById(R.id.toc_toolbar) }
    private val tocEmptySearch: TextView by lazy { findViewById(R.id.tocEmptySearch) }
    private val clearTocSearch: ImageView by lazy { findViewById(R.id.clearTocSearch) }
    private val tocSearchView: TextInputEditText by lazy { findViewById(R.id.tocSearchView) }
    private val tocTitle: TextView by lazy { findViewById(R.id.toc_title) }
    private val magnifier: ImageView by lazy { findViewById(R.id.magnifier) }
    private val tocSearchViewBg: View by lazy { findViewById(R.id.tocSearchViewBg) }
    private val tocWrapper: NestedScrollView by lazy { findViewById(R.id.tocWrapper) }

    /**
     * Stays LIGHT until `setup` or a theme callback changes it. Each newly built adapter receives
     * it as its starting theme.
     */
    private var readerTheme: ReaderTheme = ReaderTheme.LIGHT

    init {
        // The drawer cannot be swiped open until `showStories` receives a non-null list and
        // unlocks it.
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun show() {
        openDrawer(Gravity.START)
    }

    override fun hide() {
        closeDrawer(Gravity.START)
    }

    /**
     * Returning true lets the collapse go ahead. The full story list is requested again, but only
     * once an issue is known.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        issueInformation?.let {
            presenter.getStories(it)
        }

        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        return true
    }

    /**
     * Each call adds another text watcher and drawer listener. The theme is stored before stories
     * are requested, so the adapter built from the answer starts with it.
     */
    override fun setup(
        issueInformation: IssueInformation,
        readerTheme: ReaderTheme,
        listener: OnClickTocItemListener?
    ) {
        setupSearchBar()
        setupDrawer()
        this.issueInformation = issueInformation
        setReaderTheme(readerTheme)
        this.listener = listener
        presenter.getStories(issueInformation)
    }

    /**
     * A null list still hides the empty-search message and shows the list, but keeps the previous
     * adapter and lock mode.
     */
    override fun showStories(storyList: List<TocStoryView>?) {
        tocEmptySearch.gone()
        navDrawerRecyclerView.visible()
        storyList?.let {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // A new adapter is built for every result, full or filtered, and carries the current
            // theme.
            tocAdapter = TocAdapter(
                data = it,
                defaultTheme = readerTheme,
                listener = object : TocAdapter.OnClickItemListener {
                    override fun onClick(storyView: TocStoryView) {
                        listener?.onClicked(storyView)
                        // Page tracking happens only for stories with a first page; the outer
                        // listener is called either way.
                        storyView.firstPage?.let { page ->
                            trackClickOnPage(page)
                        }
                    }
                })
            // Runs before the adapter is attached, so the first assignment already has a layout
            // manager.
            setupUiIfNeeded()
            navDrawerRecyclerView.adapter = tocAdapter
            tocAdapter?.itemCount
        }
    }

    override fun showEmptySearch() {
        tocEmptySearch.visible()
        navDrawerRecyclerView.gone()
    }

    /**
     * The theme is stored as well as forwarded, so if no adapter exists yet, the next one still
     * starts in this theme.
     */
    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
        tocAdapter?.onLightThemeSelected()
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
        tocAdapter?.onSepiaThemeSelected()
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
        tocAdapter?.onGreyThemeSelected()
    }

    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
        tocAdapter?.onDarkThemeSelected()
    }

    /**
     * Forwards the query and page to the reader tracker, using this view's context.
     */
    override fun trackSearch(issueInformation: IssueInformation, query: String, page: Int) {
        ReaderTrackerHelper.trackActionReaderSearch(context, issueInformation, query, page)
    }

    private fun setReaderTheme(readerTheme: ReaderTheme) {
        this.readerTheme = readerTheme
        applyTheme()
    }

    private fun setupDrawer() {
        addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // Closing the drawer also ends any expanded toolbar action view and hides the soft
                // keyboard left up by the search field.
                tocToolbar.collapseActionView()
                UIUtilsSDK.closeKeyboard(context, tocSearchView)
                super.onDrawerClosed(drawerView)
            }
        })
    }

    private fun setupSearchBar() {
        tocSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // The query is lowercased with the default locale before the presenter sees
                    // it; each keystroke triggers a new request.
                    filterByText(it.toString().lowercase(Locale.getDefault()))
                    // `invisible` rather than `gone` keeps the clear icon's space, so the field
                    // does not shift as text appears.
                    if (it.isEmpty()) {
                        clearTocSearch.invisible()
                    } else {
                        clearTocSearch.visible()
                    }
                }
            }
        })
        clearTocSearch.setOnClickListener {
            // Setting empty text fires `onTextChanged`, which reloads the full list and hides this
            // icon.
            tocSearchView.setText("")
            tocSearchView.clearFocus()
        }
    }

    private fun filterByText(newQuery: String) {
        // Nothing is requested until an issue is stored.
        issueInformation?.let { issue ->
            // Short queries show the full story list instead of filtering
            if (newQuery.length > 2) {
                presenter.filterStories(issue, newQuery)
            } else {
                presenter.getStories(issue)
            }
        }
    }

    private fun setupUiIfNeeded() {
        if (isUiInitialized) return

        isUiInitialized = true
        // The default orientation is vertical, so the divider built from it draws lines between
        // stacked rows.
        val manager = LinearLayoutManager(navDrawerRecyclerView.context)
        navDrawerRecyclerView.layoutManager = manager
        navDrawerRecyclerView.addItemDecoration(
            DividerItemDecoration(
                navDrawerRecyclerView.context,
                manager.orientation
            )
        )
    }

    private fun applyTheme() {
        // Every branch sets the same eight properties, so a theme switch fully overwrites the
        // previous theme's colours.
        when (readerTheme) {
            ReaderTheme.LIGHT -> {
                tocTitle.setTextColor(blackTextColor)
                tocWrapper.setBackgroundColor(lightThemeBackground)
                tocSearchView.setTextColor(blackTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(blackTextColor, HINT_ALPHA))
                magnifier.setColorFilter(blackTextColor)
                clearTocSearch.setColorFilter(blackTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_white)
                tocEmptySearch.setTextColor(blackTextColor)
            }
            ReaderTheme.SEPIA -> {
                tocTitle.setTextColor(sepiaTextColor)
                tocWrapper.setBackgroundColor(sepiaThemeBackground)
                tocSearchView.setTextColor(sepiaTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(sepiaTextColor, HINT_ALPHA))
                magnifier.setColorFilter(sepiaTextColor)
                clearTocSearch.setColorFilter(sepiaTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_sepia)
                tocEmptySearch.setTextColor(sepiaTextColor)
            }
            // GREY and DARK share white text and differ only in background colour and search-field
            // drawable.
            ReaderTheme.GREY -> {
                tocTitle.setTextColor(whiteTextColor)
                tocWrapper.setBackgroundColor(greyThemeBackground)
                tocSearchView.setTextColor(whiteTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(whiteTextColor, HINT_ALPHA))
                magnifier.setColorFilter(whiteTextColor)
                clearTocSearch.setColorFilter(whiteTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_grey)
                tocEmptySearch.setTextColor(whiteTextColor)
            }
            ReaderTheme.DARK -> {
                tocTitle.setTextColor(whiteTextColor)
                tocWrapper.setBackgroundColor(darkThemeBackground)
                tocSearchView.setTextColor(whiteTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(whiteTextColor, HINT_ALPHA))
                magnifier.setColorFilter(whiteTextColor)
                clearTocSearch.setColorFilter(whiteTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_dark)
                tocEmptySearch.setTextColor(whiteTextColor)
            }
        }
    }

    private fun trackClickOnPage(page: Int) {
        issueInformation?.let {
            // Starts from the issue's tracking parameters, then adds the page under a localized
            // key before sending the click event. With no stored issue, nothing is sent.
            val trackEventParams: MutableMap<String, String> =
                ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(
                    context,
                    it
                )

            val labelPageNumber = context.getString(R.string.zsdk_an_param_page_number)
            trackEventParams[labelPageNumber] = page.toString()
            AnalyticsManager.trackEvent(
                context.getString(R.string.zsdk_an_click_article_overview),
                trackEventParams
            )
        }
    }

    /**
     * Receives the tapped story before the page-click event is tracked.
     */
    interface OnClickTocItemListener {
        fun onClicked(storyView: TocStoryView)
    }
}
