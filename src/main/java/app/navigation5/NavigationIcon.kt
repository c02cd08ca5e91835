/*
 * Wraps an Int icon value in one of two closed variants, primary or secondary.
 */
package app.navigation5

sealed class NavigationIcon(val icon: Int) {
    class PrimaryIcon(icon: Int) : NavigationIcon(icon)
    class SecondaryIcon(icon: Int) : NavigationIcon(icon)
}
