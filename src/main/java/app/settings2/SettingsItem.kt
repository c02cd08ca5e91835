/*
 * Holds a settings row's title, drawable icon resource and integer type code.
 */
package app.settings2

import androidx.annotation.DrawableRes

class SettingsItem(val title: String, @DrawableRes val iconRes: Int, val type: Int)
