/*
 * Declares screen and click tracking for issue categories, and navigation to a category screen
 * given as an Int.
 */
package app.presentation

interface IssueCategoryTracker {
    fun trackScreen(category: String, source: String)

    fun trackEventClickCategoryIssueProfile(screenName: String, category: String, source: String)

    fun navigateToIssueCategory(screen: Int, source: String)
}
