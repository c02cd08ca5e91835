/*
 * Provides a view that inflates an advertisement badge into itself. The badge can slide down into
 * view or slide up out of view, and can forward taps on its container to a listener. Every
 * constructor inflates the binding, so binding is available once construction finishes.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.calnovo.sdk.databinding.ZsdkHtmlReaderAdvetisementBadgeBinding

internal class AdvertisementBadge : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
        super(context, attributeSet, defStyle) {
        initialize()
    }

    private var _binding: ZsdkHtmlReaderAdvetisementBadgeBinding? = null
    /**
     * This throws if read before initialize has run. All three constructors call initialize, so it
     * is set after construction.
     */
    private val binding get() = _binding!!

    private var onAdClickedListener: OnAdClickedListener? = null

    private fun initialize() {
        _binding = ZsdkHtmlReaderAdvetisementBadgeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * The click handler reads the stored field at tap time, so it is installed even when enable is
     * false. A later call can swap the listener without re-registering.
     */
    fun setAdLinkActionEnabled(onAdClickedListener: OnAdClickedListener? = null, enable: Boolean = false) {
        this.onAdClickedListener = onAdClickedListener
        binding.advertIcon.isVisible = enable
        binding.advertContainer.setOnClickListener {
            this.onAdClickedListener?.onAdClickedListener()
        }
    }

    /**
     * Showing sets the container visible and animates it back to translationY 0.
     */
    fun setAdvertBadgeVisibility(toBeVisible: Boolean) {
        if (toBeVisible) {
            binding.advertContainer.isVisible = true
            binding.advertContainer.animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            // Hiding moves the container up by its own bottom edge, so a bottom of 48 px gives
            // translationY -48 and places it just above the top. The container stays visible after
            // the slide.
            binding.advertContainer.animate()
                .translationY(-binding.advertContainer.bottom.toFloat())
                .setInterpolator(AccelerateInterpolator(2f))
                .start()
        }
    }

    interface OnAdClickedListener {
        fun onAdClickedListener()
    }
}
