/*
 * Data class for a navigation entry with an optional subtitle, icon and click handler, all passed
 * straight to the NavigationItem base.
 */
package app.navigation5

data class ClickableNavigationItem(override val title: String,
                                   override val subtitle: String? = null,
                                   override val icon: NavigationIcon? = null,
                                   override val onClick: (() -> Unit)? = null) : NavigationItem(title, subtitle, icon, onClick)
