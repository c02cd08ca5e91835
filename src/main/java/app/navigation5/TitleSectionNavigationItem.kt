/*
 * Heading entry holding only a title; NavigationItem's other parameters take their defaults.
 */
package app.navigation5

data class TitleSectionNavigationItem(override val title: String) : NavigationItem(title)
