/*
 * Open base for navigation entries; subclasses override these properties, and every one except
 * title is optional.
 */
package app.navigation5

open class NavigationItem(open val title: String,
                          open val subtitle: String? = null,
                          open val icon: NavigationIcon? = null,
                          open val onClick: (() -> Unit)? = null)
