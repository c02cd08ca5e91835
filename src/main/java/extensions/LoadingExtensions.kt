package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2445.R
import ui.extensions.dismissProgress
import ui.extensions.showGhostRecycler
import ui.extensions.showProgress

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
fun RecyclerView.setupRecyclerView() {
    setTag(R.id.loading_layout_manager, layoutManager)
}

/**
 * An empty list shows the adapter's placeholder rows; a list with items shows its loading footer
 * instead, so nothing changes here.
 */
fun RecyclerView.showLoadingIndicator() {
    if (getTag(R.id.ghost_recycler_adapter) == null && (adapter?.itemCount ?: 0) == 0) {
        showGhostRecycler()
    }
}

/**
 * Puts the real adapter and the kept layout manager back once loading ends.
 */
fun RecyclerView.hideLoadingIndicator() {
    val realAdapter = getTag(R.id.ghost_recycler_adapter) as? RecyclerView.Adapter<*> ?: return
    setTag(R.id.ghost_recycler_adapter, null)
    (getTag(R.id.loading_layout_manager) as? RecyclerView.LayoutManager)?.let { layoutManager = it }
    adapter = realAdapter
}
