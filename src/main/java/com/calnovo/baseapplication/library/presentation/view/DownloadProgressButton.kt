/*
 * Wraps one horizontal ProgressBar in a FrameLayout and keeps a private state that the set methods
 * change and the click handler reads. Callers move the button through setIndeterminate,
 * setDeterminate and setFinish while updating progress, and register one
 * DownloadButtonClickListener so that clicks are routed by that state.
 */
package com.calnovo.baseapplication.library.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Download button of a library issue cell: a bar that spins while the download is queued, shows
 * the percentage (0 to 100) while it runs, and is full once the issue is downloaded. A click is
 * reported as idle, cancel (while downloading) or finish, following the state shown.
 */
class DownloadProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DownloadButtonClickListener {
        fun onIdleButtonClick(view: View)
        fun onFinishButtonClick(view: View)
        fun onCancelButtonClick(view: View)
    }

    private enum class State { IDLE, INDETERMINATE, DETERMINATE, FINISH }

    private var state = State.IDLE

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = MAX_PROGRESS
    }

    var progress: Float = 0f
        set(value) {
            // Values outside 0..100 are clamped, so 120f shows as 100 and -5f as 0. The fraction
            // is truncated, so 42.9f shows as 42.
            field = value.coerceIn(0f, MAX_PROGRESS.toFloat())
            progressBar.progress = field.toInt()
        }

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIndeterminate() {
        state = State.INDETERMINATE
        progressBar.isIndeterminate = true
    }

    fun setDeterminate() {
        state = State.DETERMINATE
        // Leaves progress where it was; callers set progress afterwards.
        progressBar.isIndeterminate = false
    }

    fun setFinish() {
        state = State.FINISH
        progressBar.isIndeterminate = false
        // Goes through the progress setter, so the bar is drawn full.
        progress = MAX_PROGRESS.toFloat()
    }

    fun setOnClickListener(listener: DownloadButtonClickListener) {
        // Replaces any listener set earlier through View.setOnClickListener. Clicks in both
        // INDETERMINATE and DETERMINATE states count as cancel.
        setOnClickListener { view ->
            when (state) {
                State.IDLE -> listener.onIdleButtonClick(view)
                State.FINISH -> listener.onFinishButtonClick(view)
                else -> listener.onCancelButtonClick(view)
            }
        }
    }

    private companion object {
        const val MAX_PROGRESS = 100
    }
}
