/*
 * One choice in a drop-down entry, pairing a title with an Int id.
 */
package app.navigation5

data class NavigationOption(val title: String, val id: Int)
