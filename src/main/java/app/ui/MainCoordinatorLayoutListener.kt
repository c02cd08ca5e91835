/*
 * Exposes a single read-only property, so fragments can reach the layout without knowing the host
 * activity's type.
 */
package app.ui

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Implemented by the activity that hosts the screens' fragments: it gives them the coordinator
 * layout their snackbars are shown in.
 */
interface MainCoordinatorLayoutListener {

    val coordinatorLayout: CoordinatorLayout
}
