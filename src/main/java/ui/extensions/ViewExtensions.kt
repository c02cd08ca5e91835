/*
 * Set a view's visibility. show is the same as visible, and hide is the same as gone, so either
 * name of a pair may be used.
 */
package ui.extensions

import android.view.View

/*
 * Visibility shorthands for views: show/visible make a view visible, hide/gone remove it from the
 * layout, invisible keeps its space.
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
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
