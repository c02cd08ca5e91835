/*
 * Shows a read-only details screen for one issue, built from an IssueDetailView passed in the
 * launching intent's extras. onCreate inflates the binding and sets up the toolbar before setData
 * fills the views, so the binding field is always assigned before any view is touched. The first
 * category, when present, becomes a tappable row that sends an analytics event and then asks the
 * injected presenter to open that category. Screen tracking runs on every onResume, using the
 * issue's publication and issue ids.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import app.presentation.IssueCategoryTracker
import app.subscription.IssueDetailView
import app.ui.binding.IssueMoreInfoBinding
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.extension.setOnClickListeners
import app.magazine.CategoryEntity
import activityutils.convertFirstUppercase
import activityutils.getCategoryIcon
import extensions.hide
import extensions.show
import javax.inject.Inject

class IssueMoreInfoActivity : IssueMoreInfoHiltBase() {

    @Inject
    lateinit var presenter: IssueCategoryTracker

    /**
     * Read lazily on first use, which is setData during onCreate. A missing
     * "COVER_EXTRA_ISSUE_DETAIL" extra makes the !! throw there.
     */
    private val issueDetailView: IssueDetailView by lazy {
        intent?.extras?.getParcelable<IssueDetailView>("COVER_EXTRA_ISSUE_DETAIL")!!
    }
    private lateinit var issueMoreInfoActivity: IssueMoreInfoBinding

    private fun getViews() {
        issueMoreInfoActivity = IssueMoreInfoBinding.inflate(layoutInflater)
        setContentView(issueMoreInfoActivity.root)
        setToolbar()
    }

    private fun setData() {
        with(issueMoreInfoActivity) {
            description.text = issueDetailView.issueDescription
            country.text = getString(R.string.country_with_value, issueDetailView.country)
            language.text = getString(R.string.language_with_value, issueDetailView.language)
            // Only the frequency is reshaped, through convertFirstUppercase, before formatting.
            // The other fields go into their format strings as they are.
            frequency.text = getString(R.string.frequency_with_value,
                    issueDetailView.frequency.convertFirstUppercase())
            publisher.text = getString(R.string.publisher_with_value, issueDetailView.publisher)
            issueMoreInfoPublicationName.text = issueDetailView.publicationName
            issueMoreInfoIssueName.text = issueDetailView.issueName
            showCategory(issueDetailView.categories)
        }
    }

    private fun setToolbar() {
        issueMoreInfoActivity.toolbar.setupWithActivity(this).setHomeAsUpEnabled(true).setTitleVisible(true)
    }

    /**
     * Only the first category is shown. If getCategoryIcon returns null for its id, the icon is
     * hidden but the label and click handler are still set. An empty list hides both icon and
     * label and sets no click listener.
     */
    private fun showCategory(categories: List<CategoryEntity>) {
        if (categories.isNotEmpty()) {
            val category = categories[0]
            getCategoryIcon(category.id)?.let {
                issueMoreInfoActivity.categoryIcon.setImageResource(it)
                issueMoreInfoActivity.categoryIcon.show()
            } ?: run {
                issueMoreInfoActivity.categoryIcon.hide()
            }

            issueMoreInfoActivity.categoryLabel.text = category.name
            issueMoreInfoActivity.categoryLabel.show()

            // The click event is tracked before navigation is requested, and both use the same
            // category id.
            issueMoreInfoActivity.categoryContainer.setOnClickListeners {
                trackEventClickIssueCategory(category.id)
                presenter.navigateToIssueCategory(category.id, category.name)
            }
        } else {
            issueMoreInfoActivity.categoryIcon.hide()
            issueMoreInfoActivity.categoryLabel.hide()
        }
    }

    private fun trackEventClickIssueCategory(id: Int) {
        with(issueDetailView) {
            presenter.trackEventClickCategoryIssueProfile(
                    publicationId.toString(),
                    issueId.toString(),
                    id.toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        setData()
    }

    /**
     * Tracking sits in onResume rather than onCreate, so each return to this screen is counted
     * again.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun trackScreen(vararg params: String) {
        with(issueDetailView) {
            presenter.trackScreen(publicationId.toString(), issueId.toString())
        }
    }
}
