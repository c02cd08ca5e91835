/*
 * Each home tab carries the lowercase label that settings refer to it by.
 */
package od

/** The home tabs that the tab_items setting names by label. */
enum class HomeSection(val label: String) {
    EXPLORE("explore"),
    LATEST_NEWS("latest_news")
}
