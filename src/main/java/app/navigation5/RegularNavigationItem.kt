/*
 * Data class for a standard navigation entry; all four properties go to NavigationItem, and only
 * title is required.
 */
package app.navigation5

data class RegularNavigationItem(override val title: String,
                                 override val subtitle: String? = null,
                                 override val icon: NavigationIcon? = null,
                                 override val onClick: (() -> Unit)? = null) : NavigationItem(title, subtitle, icon, onClick)
