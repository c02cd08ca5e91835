/*
 * Version entry whose subtitle and click handler are optional and default to null.
 */
package app.navigation5

data class VersionNavigationItem(
        override val title: String,
        override val subtitle: String? = null,
        override val onClick: (() -> Unit)? = null
) : NavigationItem(title, subtitle, null, onClick)
