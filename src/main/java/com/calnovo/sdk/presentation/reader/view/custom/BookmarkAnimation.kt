/*
 * Provides an image view that plays a bookmark effect. The view bounces up to 1.2 scale and then
 * slides downward and hides itself. The animators are created lazily on first play. The slide
 * distance is therefore computed from layoutParams and the dimension resource at that moment, not
 * at construction.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.calnovo.sdk.R

import extensions.hide
import extensions.show

internal class BookmarkAnimation(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private val bounceAnim: AnimatorSet by lazy {
        android.animation.AnimatorSet().apply {
            // Both scale animators run at the same time for 350 ms.
            playTogether(scaleXAnim, scaleYAnim)
        }
    }
    private val scaleXAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "scaleX", 1.2f).apply {
            interpolator = android.view.animation.BounceInterpolator()
            duration = 350
        }
    }
    private val scaleYAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "scaleY", 1.2f).apply {
            interpolator = android.view.animation.BounceInterpolator()
            duration = 350
        }
    }
    /**
     * The slide distance is the view's layout height plus the bottom bar height, so 40 px plus 56
     * px gives 96 px. The view hides itself when the slide ends.
     */
    private val moveDownAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            this, "translationY",
            (layoutParams.height + resources.getDimension(R.dimen.reader_bottom_bar_height))
        ).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    hide()
                }
            })
        }
    }

    open fun play() {
        show()
        // translationY is reset to 0 because the previous slide leaves the view translated
        // downward.
        translationY = 0f
        android.animation.AnimatorSet().apply {
            play(bounceAnim)
            // after(750) adds a 750 ms delay animator, and after(bounceAnim) waits for the 350 ms
            // bounce. Both start at zero, so the slide begins at 750 ms.
            play(moveDownAnim).after(750).after(bounceAnim)
            start()
        }
    }

    open fun stop() {
        clearAnimation()
    }
}
