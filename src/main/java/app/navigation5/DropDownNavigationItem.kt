/*
 * A navigation entry holding options and an Int change callback instead of a click handler; the
 * base always receives a null icon and a null onClick.
 */
package app.navigation5

data class DropDownNavigationItem(override val title: String,
                                  override val subtitle: String?,
                                  val onChange: (Int) -> Unit,
                                  val menuId: Int? = null,
                                  val options: List<NavigationOption>? = null,
                                  val chosenOption: Int) : NavigationItem(title, subtitle, null, null)
