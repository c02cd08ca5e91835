/*
 * Data-binding adapters that turn the view model's color resource ids into real colors for card
 * backgrounds, image tints and text. Each adapter treats 0 as no color and then leaves the view
 * unchanged.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object UnlockModuleViewBinding {

  @BindingAdapter("backgroundColor")
  @JvmStatic
  fun setCardBackgroundColor(view: CardView, color: Int) {
    // 0 is never a valid resource id, so an unset binding value is skipped instead of being looked
    // up.
    if (color != 0) {
      view.setCardBackgroundColor(ContextCompat.getColor(view.context, color))
    }
  }

  @BindingAdapter("foregroundColor")
  @JvmStatic
  fun setForegroundColor(view: ImageView, color: Int) {
    if (color != 0) {
      val resolvedColor = ContextCompat.getColor(view.context, color)
      // From API 29 onward BlendModeColorFilter is used, and older devices fall back to the
      // PorterDuff mode. Both use SRC_ATOP, which paints the color only where the image is opaque.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        view.colorFilter = BlendModeColorFilter(resolvedColor, BlendMode.SRC_ATOP)
      } else {
        view.setColorFilter(resolvedColor, PorterDuff.Mode.SRC_ATOP)
      }
    }
  }

  @BindingAdapter("foregroundColor")
  @JvmStatic
  fun setTextColor(view: TextView, color: Int) {
    if (color != 0) {
      view.setTextColor(ContextCompat.getColor(view.context, color))
    }
  }
}
