/*
 * Adds a filter button with a count badge to a toolbar for an issue list. Construction shows the
 * filter icon and registers for its clicks. It then waits for the first global layout before
 * creating the badge, because the button's drawing bounds are needed to size and offset it, and
 * fills the badge from the presenter's options. A click builds a FilterDialogFragment from the
 * presenter's types and options and observes that dialog's lifecycle, so the presenter is set as
 * its change listener on every resume. Selected options are saved to and restored from a Bundle
 * under one fixed key. Because the activity is held weakly, a click shows nothing once it has been
 * collected.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.presentation.IssueListFilterPresenter
import app.subscription.FilterOption
import com.calnovo.baseapplication.issue.presentation.view.custom.FilterDialogFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.google.android.material.badge.BadgeDrawable
import java.lang.ref.WeakReference

class FilterComponent constructor(
    private val activity : WeakReference<AppCompatActivity?>,
    private val presenter : IssueListFilterPresenter,
    private val toolbar : CalnovoToolbar,
) : LifecycleObserver, CalnovoToolbar.FilterListener {

    /**
     * This is assigned in setupFilterToolbar, which runs from init, so it is set before any other
     * member uses it.
     */
    private lateinit var filterOptionToolbar : ImageButton
    /**
     * Stays null until the first layout pass, and setBadgeNumber does nothing while it is null.
     */
    private var badgeDrawable : BadgeDrawable? = null
    /**
     * Updated only when a badge exists, so counts sent before layout are not kept.
     */
    private var badgeNumber = 0
    /**
     * Holds the most recent dialog; each click replaces it.
     */
    private var fragment : FilterDialogFragment? = null

    init {
        setupFilterToolbar()
    }

    private fun initializeBadge() {
        val bounds = Rect()
        filterOptionToolbar.getDrawingRect(bounds)
        badgeDrawable = BadgeDrawable.create(filterOptionToolbar.context)
        badgeDrawable?.let { badge ->
            badge.setNumber(0)
            badge.setBadgeGravity(Gravity.END or Gravity.TOP)
            badge.setBackgroundColor(ContextCompat.getColor(filterOptionToolbar.context,
                R.color.critical))
            badge.setBadgeTextColor(ContextCompat.getColor(filterOptionToolbar.context,
                android.R.color.white))
            badge.bounds = bounds
            // The offsets are a quarter of the button's drawn extent, so a 96-pixel button gets 24
            // each way.
            badge.setHorizontalOffset(bounds.right / 4)
            badge.setVerticalOffset(bounds.bottom / 4)
            badge.setVisible(false)
            filterOptionToolbar.overlay?.add(badge)
            badge.updateBadgeCoordinates(filterOptionToolbar, null as FrameLayout?)
        }
    }

    private fun setBadgeNumber(badgeNumber : Int) {
        badgeDrawable?.let { badge ->
            badge.setNumber(badgeNumber)
            // A count of zero hides the badge instead of showing "0".
            badge.setVisible(badgeNumber > 0)
            this.badgeNumber = badgeNumber
        }
    }

    private fun setupFilterToolbar() {
        toolbar.setFilterVisible(true)
        filterOptionToolbar = toolbar.findViewById(R.id.toolbar_action_filter)

        toolbar.viewTreeObserver?.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the badge is created once and not on every
                // later layout.
                toolbar.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                initializeBadge()
                onShowData()
            }
        })
        toolbar.setOnFilterIconListener(this)
    }

    fun clearFilters() {
        // Resetting goes through the same apply path as the dialog, with a null selection.
        presenter.onApplyClicked(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onDialogFragmentResumed() {
        // Runs each time an observed dialog resumes, so a resumed dialog gets the presenter as its
        // listener again.
        fragment?.setOnFilterChangedListener(presenter)
    }

    override fun onFilterClicked() {
        presenter.onFilterIconClicked()
        // The presenter is told about the click even when the activity is gone and no dialog
        // opens.
        activity.get()?.let { activity ->
            fragment = FilterDialogFragment.newInstance(presenter.filterTypes,
                presenter.filterOptions)
            fragment?.show(activity.supportFragmentManager, FilterDialogFragment.TAG)
            fragment?.lifecycle?.addObserver(this)
        }
    }

    fun onRestoreSavedState(savedInstanceState : Bundle?) {
        // Options are restored only when the key exists; the key is present whenever
        // onSaveInstanceState ran.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_FILTER_OPTIONS")) {
            presenter.updateFilterOptions(savedInstanceState.getParcelableArrayList("EXTRA_FILTER_OPTIONS"))
        }
    }

    fun onSaveInstanceState(outState : Bundle) {
        // If the options are not an ArrayList, the safe cast stores null under the key, and a
        // later restore then passes null to the presenter.
        outState.putParcelableArrayList("EXTRA_FILTER_OPTIONS",
            presenter.filterOptions as? ArrayList<FilterOption>)
    }

    fun onShowData() {
        // Only options that differ from the default one count towards the badge
        val selectedOptions =
            presenter.filterOptions?.filter { it.value.id != "Default" }
        setBadgeNumber(selectedOptions?.size ?: 0)
    }

    fun setFiltersEnabled(enabled : Boolean) {
        // Only the toolbar icon's enabled state changes; the badge keeps its count.
        toolbar.setFilterEnabled(enabled)
    }

}
