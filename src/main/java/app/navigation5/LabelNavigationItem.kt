/*
 * A navigation entry with a title and an optional icon; its subtitle is always an empty string.
 */
package app.navigation5

data class LabelNavigationItem(override val title: String,
                               override val icon: NavigationIcon? = null) : NavigationItem(title, "", icon)
