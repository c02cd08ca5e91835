/*
 * Two loading styles: a blocking progress dialog over an activity, and placeholder rows in a list,
 * which setupRecyclerView prepares and hideLoadingIndicator undoes.
 */
package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ui.extensions.dismissProgress
import ui.extensions.showProgress
import utils.hideGhostMode
import utils.setupGhostMode
import utils.showGhostMode

/**
 * Shows the blocking progress dialog over the activity.
 */
fun showLoadingView(activity: AppCompatActivity, cancelable: Boolean) = activity.showProgress(cancelable)

/**
 * Dismisses the blocking progress dialog of the activity.
 */
fun hideLoadingView(activity: AppCompatActivity) = activity.dismissProgress()

/**
 * Keeps the list's own layout manager so hideLoadingIndicator can put it back after the
 * placeholders.
 */
fun RecyclerView.setupRecyclerView() = setupGhostMode()

/**
 * An empty list shows the adapter's placeholder rows; a list with items shows its loading footer
 * instead, so nothing changes here.
 */
fun RecyclerView.showLoadingIndicator() {
    // A missing adapter counts as empty, so a list with no adapter yet also gets the placeholders;
    // e.g. 0 items shows them, 5 items does nothing.
    if ((adapter?.itemCount ?: 0) == 0) showGhostMode()
}

/**
 * Puts the real adapter and the kept layout manager back once loading ends.
 */
fun RecyclerView.hideLoadingIndicator() = hideGhostMode()
