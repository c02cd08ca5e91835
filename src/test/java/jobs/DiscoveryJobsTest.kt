package jobs

import android.content.Intent
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppDriver

/** Section B, Discovery: the storefront, lists, categories, campaigns, Explore, search and the store switch. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryJobsTest {
    private val app = AppDriver()

    @Before
    fun backend() {
        BackendServer.start()
    }

    /** Starts the app from its launcher screen (the splash stores the newsstand), then opens the screen as its navigator does. */
    private fun open(activity: String, vararg extras: Pair<String, Any>): AppDriver {
        app.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), SPLASH))
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), activity)
        extras.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        app.launch(intent)
        return app
    }

    private fun assertShown(vararg texts: String) {
        val shown = app.visibleTexts()
        texts.forEach { assertTrue("'$it' not in $shown (${app.current().javaClass.simpleName})", shown.contains(it)) }
    }

    @Test
    fun j10_viewAllListsIssues() {
        open(
            "com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity",
            "EXTRA_LIST_VIEW_TYPE_ID" to 0, "EXTRA_LIST_TITLE" to "Top sellers", "EXTRA_LIST_TYPE" to "issue",
            "EXTRA_IS_DEEPLINK" to false, "EXTRA_ISSUE_LIST_IDENTIFIER" to "top_sellers"
        )
        assertShown("Top sellers", "June 2024")
    }

    @Test
    fun j11_categoryListsItsIssues() {
        open(
            "com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity",
            "EXTRA_LIST_TITLE" to "Food", "EXTRA_ISSUE_LIST_IDENTIFIER" to "105", "EXTRA_IS_DEEPLINK" to false
        )
        assertShown("Food", "Cooking Today")
    }

    @Test
    fun j12_campaignListShowsItsIssues() {
        open(
            "com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity",
            "EXTRA_ISSUE_LIST_IDENTIFIER" to "7", "EXTRA_LIST_TITLE" to "Summer",
            "EXTRA_CAMPAIGN_CODE" to "SUMMER24", "EXTRA_IS_DEEPLINK" to false
        )
        assertShown("Summer", "Cooking Today")
    }

    companion object {
        const val SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity"
    }
}
