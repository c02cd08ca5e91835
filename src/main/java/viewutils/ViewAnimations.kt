/*
 * Runs an animation resource on a view, changing visibility at its start or end, then calls back.
 * Because it needs a context and a resource, it does not clash with the platform's no-argument
 * View.animate().
 */
package viewutils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

/**
 * Plays the animation resource on the view. With startOnVisible the view is made visible when the
 * animation starts, with endOnGone it is removed from the layout when it ends; onAnimationEnd runs
 * after that.
 */
fun View.animate(context: Context, @AnimRes animationRes: Int, startOnVisible: Boolean = false,
                 endOnGone: Boolean = false, onAnimationEnd: () -> Unit = {}) {
    val animation = AnimationUtils.loadAnimation(context, animationRes)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Nothing is changed between loading and start, so a hidden view shows only once the
            // animation begins.
            if (startOnVisible) visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            // GONE is set before the callback, so the callback finds the view already out of the
            // layout.
            if (endOnGone) visibility = View.GONE
            // This call takes no argument, so it runs the caller's lambda, not this listener's
            // method.
            onAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
    startAnimation(animation)
}
