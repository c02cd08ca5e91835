/*
 * Creates a Snackbar for a fragment and returns it unshown, so the caller can adjust it and then
 * show it.
 */
package viewutils

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.MainCoordinatorLayoutListener
import com.google.android.material.snackbar.Snackbar

/**
 * Builds, without showing it, a snackbar in the coordinator layout of the hosting activity; null
 * when the fragment's host does not give one. The action is added only with a listener.
 */
fun Fragment.buildSnackbar(textResId: String, duration: Int, actionButtonText: String?,
                           viewClickListener: View.OnClickListener?): Snackbar? {
    // Gives null when the fragment has no activity or its activity does not implement
    // MainCoordinatorLayoutListener.
    val coordinatorLayout = (activity as? MainCoordinatorLayoutListener)?.coordinatorLayout ?: return null
    return Snackbar.make(coordinatorLayout, textResId, duration).apply {
        // With a null listener no action is added, whatever actionButtonText holds.
        viewClickListener?.let { setAction(actionButtonText, it) }
    }
}
