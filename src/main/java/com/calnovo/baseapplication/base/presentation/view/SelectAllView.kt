/*
 * Select-all bar that inflates its own binding into itself when constructed and reports taps on
 * the selectAll control to one registered listener. It slides in and out with animations. hide and
 * toggleSelectAll act only while the bar is VISIBLE, and hide also unchecks the control.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SelectAllViewBinding
import com.calnovo.sdk.R
import viewutils.animate

/**
 * Custom View implementation for Select All.
 */
class SelectAllView : ConstraintLayout {

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    /**
     * With only secondary constructors, this initializer runs before each constructor body, so the
     * value set by initialize() is not overwritten.
     */
    private var _binding: SelectAllViewBinding? = null
    private val binding: SelectAllViewBinding
        get() = _binding!!

    private var onSelectAllListener: OnSelectAllChangedListener? = null

    interface OnSelectAllChangedListener {
        fun onSelectAllChanged(isSelectAllActivated: Boolean)
    }

    interface SelectAllVisibilityListener {
        fun showSelectAllView()
        fun hideSelectAllView()
    }

    private fun initialize() {
        _binding = SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
        // This is a click listener, so the programmatic isChecked changes in hide and
        // toggleSelectAll don't reach onSelectAllListener.
        binding.selectAll.setOnClickListener {
            onSelectAllListener?.onSelectAllChanged(binding.selectAll.isChecked)
        }

        // To prevent clicking through the View to the content behind it.
        binding.selectAllRoot.setOnTouchListener { _, _ -> true }
    }

    /**
     * Checks only this view's own visibility flag, not that of its ancestors.
     */
    private fun isVisible() = visibility == View.VISIBLE

    fun show(onAnimationEnd: () -> Unit = {}) {
        animate(context, R.anim.slide_in_top, startOnVisible = true, onAnimationEnd = onAnimationEnd)
    }

    fun hide() {
        if (isVisible()) {
            animate(context, R.anim.slide_out_top, endOnGone = true)
            binding.selectAll.isChecked = false
        }
    }

    /**
     * Calls made while the bar is hidden are ignored, so the checked state can't be set before
     * show.
     */
    fun toggleSelectAll(isSelectAllActivated: Boolean) {
        if (isVisible()) {
            binding.selectAll.isChecked = isSelectAllActivated
        }
    }

    fun setOnSelectAllListener(onSelectAllListener: OnSelectAllChangedListener) {
        this.onSelectAllListener = onSelectAllListener
    }
}
