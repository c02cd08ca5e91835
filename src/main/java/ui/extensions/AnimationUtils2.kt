/*
 * Animates views in two ways: fadeIn and fadeOut drive the view's alpha through its
 * ViewPropertyAnimator, while runAnimation plays a tween animation loaded from a resource id and
 * reports start and end through an AnimationListener. The fades first cancel any running property
 * animation, so a new fade takes over from the current alpha, and the optional callbacks become
 * its start and end actions.
 */
package ui.extensions

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun View.fadeIn(duration: Long = 222L, onAnimationStart: (() -> Unit)? = null, onAnimationEnd: (() -> Unit)? = null) {
    // Cancelling first stops a fade still in flight; ViewPropertyAnimator skips the end action of
    // a cancelled animation, so an earlier fadeOut's onAnimationEnd will not fire once this fade
    // begins.
    animate().cancel()
    animate().alpha(1f)
            .setDuration(duration)
            .setInterpolator(AccelerateInterpolator())
            .withStartAction(if (onAnimationStart != null) Runnable { onAnimationStart() } else null)
            .withEndAction(if (onAnimationEnd != null) Runnable { onAnimationEnd() } else null)
            .start()
}

fun View.fadeOut(duration: Long = 222L, onAnimationStart: (() -> Unit)? = null, onAnimationEnd: (() -> Unit)? = null) {
    animate().cancel()
    animate().alpha(0f)
            .setDuration(duration)
            .setInterpolator(AccelerateInterpolator())
            .withStartAction(if (onAnimationStart != null) Runnable { onAnimationStart() } else null)
            .withEndAction(if (onAnimationEnd != null) Runnable { onAnimationEnd() } else null)
            .start()
}

fun View.runAnimation(context: Context, animationId: Int, hideOnStart: Boolean = false, hideOnEnd: Boolean = false,
                      onAnimationStart: (() -> Unit)? = null, onAnimationEnd: (() -> Unit)? = null, duration: Long? = null) {
    val animation = AnimationUtils.loadAnimation(context, animationId)
    // A null duration keeps the value from the animation resource.
    duration?.let {
        animation.duration = it
    }
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            if (hideOnEnd) hide()
            onAnimationEnd?.invoke()
        }
        override fun onAnimationStart(animation: Animation?) {
            onAnimationStart?.invoke()
        }
    })
    startAnimation(animation)
    // This call runs right after the animation starts, not when it ends.
    if (hideOnStart) hide()
}
