/*
 * Lets a pager's swipe paging be turned off while the rest of its behaviour stays the same.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off with [setSwipeable].
 */
class LockableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    /**
     * Starts true, so the pager swipes normally until setSwipeable(false) is called.
     */
    private var isSwipeEnabled = true

    /**
     * Returning false while locked means the pager never takes a gesture away from its children,
     * which still get their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    /**
     * While locked, drags on the pager itself are ignored, so they do not change the page.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    fun setSwipeable(isSwipeEnabled: Boolean) {
        this.isSwipeEnabled = isSwipeEnabled
    }
}
