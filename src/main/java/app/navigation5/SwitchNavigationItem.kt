/*
 * Toggle entry: onCheck receives the new state, status is the current one, and onClick is null.
 */
package app.navigation5

data class SwitchNavigationItem(
        override val title: String,
        override val subtitle: String?,
        val onCheck: (Boolean) -> Unit,
        val status: Boolean
) : NavigationItem(title, subtitle, onClick = null)
