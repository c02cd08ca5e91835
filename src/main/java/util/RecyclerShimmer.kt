/*
 * Shows and hides shimmer placeholders on top of the ui.extensions ghost mode. The layout manager
 * is saved in a second tag before showGhostRecycler may replace it with a grid, and it is restored
 * on hide.
 */
package util

import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2445.R
import ui.extensions.setupRecycler
import ui.extensions.showGhostRecycler

/**
 * Shimmer placeholders of a grid list, from the adapter's ShimmerConfig (ui.extensions ghost mode).
 */
fun showShimmer(recyclerView: RecyclerView) {
    // Already in ghost mode: the stored adapter stays the real one
    if (recyclerView.getTag(R.id.ghost_recycler_adapter) == null) {
        recyclerView.setTag(R.id.ghost_recycler_layout_manager, recyclerView.layoutManager)
        recyclerView.showGhostRecycler()
    }
}

/**
 * Restores the saved layout manager only while the adapter tag is set, then puts the real adapter
 * back.
 */
fun hideShimmer(recyclerView: RecyclerView) {
    // Only while in ghost mode: the layout manager saved by showShimmer comes back with the real adapter
    if (recyclerView.getTag(R.id.ghost_recycler_adapter) != null) {
        (recyclerView.getTag(R.id.ghost_recycler_layout_manager) as? RecyclerView.LayoutManager)?.let { recyclerView.layoutManager = it }
    }
    // Outside ghost mode this returns at once, so hideShimmer may be called any number of times.
    recyclerView.showRecyclerViewContent()
}

/**
 * Puts the real adapter back after the shimmer, keeping the layout manager the caller set.
 */
fun RecyclerView.showRecyclerViewContent() {
    // Unlike hideRecycler, this leaves the layout manager alone, so the one hideShimmer just
    // restored stays.
    val realAdapter = getTag(R.id.ghost_recycler_adapter) as? RecyclerView.Adapter<*> ?: return
    setTag(R.id.ghost_recycler_adapter, null)
    adapter = realAdapter
}

/**
 * A list still without layout manager gets the vertical one.
 */
fun RecyclerView.setupRecyclerView() {
    // An existing layout manager, grid or otherwise, is kept.
    if (layoutManager == null) setupRecycler()
}
