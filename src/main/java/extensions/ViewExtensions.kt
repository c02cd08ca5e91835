/*
 * Visibility setters and checks for View, plus a ViewPager page listener.
 */
package extensions

import android.view.View

/**
 * Visibility helpers the screens share: show and visible make a view VISIBLE, hide and gone make it
 * GONE (its space is given up), conceal and invisible make it INVISIBLE (its space is kept).
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.conceal() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False for both INVISIBLE and GONE, and it ignores whether a parent is hidden.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

/**
 * Calls the action with the new position each time the pager settles on a page.
 */
fun androidx.viewpager.widget.ViewPager.onPageSelected(action: (Int) -> Unit) {
    // Each call adds another listener that is never removed, so calling twice runs the action
    // twice per page.
    addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = action(position)
    })
}
