/*
 * Slides a view along its Y translation, in two pairs. slideUpTop and slideDownBottom move the
 * view off by its own height and set it to GONE when the animation ends. slideUpFromBottom and
 * slideDownFromTop return it to translation 0 and make it VISIBLE as soon as they start. Hiding
 * uses an accelerating interpolator and showing uses a decelerating one, both with factor 2. A
 * show always targets 0 rather than a saved position, so a hide and a show in either direction
 * undo each other.
 */
package com.calnovo.sdk.presentation.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * Slide animations that show or hide views.
 */
object AnimationUtils {

  @JvmStatic
  fun slideUpTop(view: View) {
    // The offset is read when the call is made, so a view not yet laid out (height 0) does not
    // move and is only hidden at the end.
    view.animate()
        .translationY(-view.height.toFloat())
        .setInterpolator(AccelerateInterpolator(2f))
        .setListener(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {}
        })
        .start()
  }

  @JvmStatic
  fun slideUpFromBottom(view: View) {
    // Returning to 0 clears any translation left by an earlier hide, whatever its direction.
    view.animate()
        .translationY(0f)
        .setInterpolator(DecelerateInterpolator(2f))
        .setListener(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animation: Animator) {}
          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
          // Visibility is restored at the start so the view can be seen while it slides in.
          override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
          }
        })
        .start()
  }

  @JvmStatic
  fun slideDownBottom(view: View) {
    // A positive offset moves the view down by its height; for example, a view 120 px tall ends at
    // translationY 120.
    view.animate()
        .translationY(view.height.toFloat())
        .setInterpolator(AccelerateInterpolator(2f))
        .setListener(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {}
        })
        .start()
  }

  @JvmStatic
  fun slideDownFromTop(view: View) {
    view.animate()
        .translationY(0f)
        .setInterpolator(DecelerateInterpolator(2f))
        .setListener(object : Animator.AnimatorListener {
          override fun onAnimationEnd(animation: Animator) {}
          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
          }
        })
        .start()
  }
}
