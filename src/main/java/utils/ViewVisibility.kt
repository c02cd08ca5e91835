/*
 * Switches one view's visibility; visible and gone are second names for show and hide.
 */
package utils

import android.view.View

/**
 * Visibility switches for single views: hide removes the view from the layout, invisible keeps
 * its space.
 */
object ViewVisibility {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Same as show, under a second name.
     */
    fun visible(view: View) = show(view)

    fun gone(view: View) = hide(view)

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }
}
