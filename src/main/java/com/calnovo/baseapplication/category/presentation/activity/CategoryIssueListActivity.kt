/*
 * Shows a category's issue list with a sort action in the toolbar. Tapping the action opens a
 * CategorySortBottomSheet, and the chosen IssueSorting goes to the presenter, with filters turned
 * off while Recommended is active. The presenter's sortType is saved to the instance state bundle
 * under SORTING and restored from it. If a sheet survives recreation, onCreate attaches this
 * activity to it as its listener again. The category id comes from the launching intent, and
 * screen views and card clicks are reported to AnalyticsManager.
 */
package com.calnovo.baseapplication.category.presentation.activity

import android.os.Bundle
import analytics2.AnalyticsManager
import com.calnovo.baseapplication.category.presentation.view.CategorySortBottomSheet
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import app.issuelist.CategoryIssueListPresenter
import app.sorting.IssueSorting
import app.subscription.IssueItem
import javax.inject.Inject

class CategoryIssueListActivity : CategoryIssueListBaseActivity(), CalnovoToolbar.SortListener,
    CategorySortBottomSheet.OnSortSelectedListener {
    @Inject override lateinit var presenter: CategoryIssueListPresenter

    override fun configureToolbar(toolbar: CalnovoToolbar) {
        toolbar.setSortVisible(true)
        toolbar.setOnSortIconListener(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<IssueSorting>(SORTING)?.let {
            presenter.sortType = it
            // Applies the same filter rule as onSortSelected, so the restored sorting and the
            // filter state agree.
            setFiltersEnabled(it != IssueSorting.Recommended)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SORTING, presenter.sortType)
    }

    private val sortBottomSheet: CategorySortBottomSheet?
        get() = supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) as? CategorySortBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which is when the fragment manager restores a sheet that was
        // showing before recreation, so the restored sheet reports its selections to this
        // instance.
        sortBottomSheet?.setListener(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // getStringExtra gives null when the intent lacks this extra.
        presenter.categoryId = intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER")
        // The filter component is enabled only when isCalnovoProject returns true.
        if (presenter.isCalnovoProject()) {
            enableFilterComponent(presenter)
        }
    }

    override fun trackScreen(vararg params: String) {
        val optionalAttributes = hashMapOf(
            getString(R.string.an_param_category_id) to presenter.publicationListIdentifier
        )
        AnalyticsManager.trackScreen(
            getString(com.audiencemedia.app2445.R.string.an_shop),
            getString(com.audiencemedia.app2445.R.string.an_category_list),
            optionalAttributes
        )
    }

    override fun onSortClicked() {
        // Looking the sheet up by its tag first stops repeated taps from opening a second sheet on
        // top.
        if (sortBottomSheet == null) {
            CategorySortBottomSheet.newInstance(presenter.sortType).apply {
                setListener(this@CategoryIssueListActivity)
            }.also {
                it.show(supportFragmentManager, CategorySortBottomSheet.TAG)
            }
        }
    }

    override fun onSortSelected(sorting: IssueSorting) {
        setFiltersEnabled(sorting != IssueSorting.Recommended)
        presenter.applySorting(sorting)
    }

    override fun trackClick(
        issue: IssueItem,
        issueListIdentifier: String,
        position: Int,
        screenTitle: String?
    ) {
        AnalyticsManager.trackEvent(
            getString(com.audiencemedia.app2445.R.string.an_click_category_issue_card),
            hashMapOf(getString(R.string.an_param_category_id) to issueListIdentifier,
                getString(com.audiencemedia.app2445.R.string.an_param_issue_id) to issue.issueId.toString(),
                getString(com.audiencemedia.app2445.R.string.an_param_category_clicked_card_position) to position.toString())
        )
    }

    private companion object {
        const val SORTING = "SORTING"
    }
}
