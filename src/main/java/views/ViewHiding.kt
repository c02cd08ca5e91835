/*
 * Offers two ways to hide a view: GONE always, or INVISIBLE only when the view is VISIBLE.
 */
package views

import android.view.View

/** Takes the view out of the layout (GONE). */
fun hide(view: View) {
    view.visibility = View.GONE
}

/** Hides a view that is showing, keeping its space (INVISIBLE); a view already hidden is left as it is. */
fun hideVisible(view: View) {
    // A GONE view stays GONE, so it is never brought back into the layout.
    if (view.visibility == View.VISIBLE) view.visibility = View.INVISIBLE
}
