/*
 * View helpers for debounced clicks, one listener across a constraint Group, fade animations and
 * tinted drawables.
 */
package com.calnovo.baseapplication.base.presentation.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Runs action only if at least delay ms have passed since the last accepted click. The time is
 * stamped after action returns. With delay 600 and a click accepted at 10,000: a click at 10,400
 * is dropped, one at 10,700 runs.
 */
fun View.setClickListenerWithDebounce(delay: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            //prevent double click
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }

            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun Group.setOnClickListeners(listener: View.OnClickListener?) {
    // Ids are looked up from the Group's root view; referenced ids with no matching view are
    // skipped.
    val rootView = rootView
    referencedIds?.forEach {
        rootView.findViewById<View>(it)?.setOnClickListener(listener)
    }
}

fun View.startAlphaAnimation(duration: Long, visibility: Int){
    // VISIBLE fades in from 0 to 1; any other value fades out. fillAfter keeps the final alpha,
    // but the view's visibility property is never changed.
    val anim = when(visibility){
        View.VISIBLE -> AlphaAnimation(0.0F, 1.0F)
        else -> AlphaAnimation(1.0F, 0.0F)
    }
    anim.duration = duration
    anim.fillAfter = true
    this.startAnimation(anim)
}

fun Context.tintIcon(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? {
    // Returns null when the drawable resource cannot be loaded.
    var drawable = AppCompatResources.getDrawable(this, drawableRes)
    drawable = drawable?.let { original ->
        (DrawableCompat.wrap(original)).also {
            // the tint goes on the unwrapped drawable
            DrawableCompat.setTint(original, ContextCompat.getColor(this, colorRes))
        }
    }
    return drawable
}
