package com.calnovo.sdk.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Loads an icon and tints it; a color that is not a resource id is used as a raw color value.
 */
class TintUtils {

  /**
   * A color that is not a resource raises NotFoundException, which is caught to use the value as a
   * raw color.
   */
  @Suppress("SwallowedException")
  fun tintIcon(context: Context, @DrawableRes icon: Int, @ColorRes color: Int): Drawable? {
    var drawable = AppCompatResources.getDrawable(context, icon)
    if (drawable != null) {
      val wrappedDrawable = DrawableCompat.wrap(drawable)
      val tintColor = try {
        ContextCompat.getColor(context, color)
      } catch (e: Resources.NotFoundException) {
        color
      }
      // The tint goes on the original drawable while the wrapped one is returned, so both share
      // the tint state.
      DrawableCompat.setTint(drawable, tintColor)
      drawable = wrappedDrawable
    }
    return drawable
  }
}
