/*
 * Switches a list between its real adapter and a placeholder adapter. The only shared state is the
 * view tag ghost_recycler_adapter: while it is set, the list is in ghost mode.
 */
package ui.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ShimmerConfig
import com.audiencemedia.app2445.R

/**
 * A vertical list; the real adapter is set by the caller.
 */
fun RecyclerView.setupRecycler() {
    layoutManager = LinearLayoutManager(context)
}

/**
 * Ghost mode: while the first data loads, the rows are replaced by the placeholders the adapter's
 * ShimmerConfig names. The real adapter is kept in the view's tag and put back by hideRecycler.
 */
fun RecyclerView.showGhostRecycler() {
    // A second call finds the placeholder adapter, which is not a ShimmerConfig, and returns. The
    // stored real adapter is therefore never overwritten.
    val config = adapter as? ShimmerConfig ?: return
    setTag(R.id.ghost_recycler_adapter, adapter)
    // A null span count keeps the current layout manager.
    config.shimmerSpanCount?.let { layoutManager = GridLayoutManager(context, it) }
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(config.shimmerLayoutId, parent, false)) {}

        // Placeholders are never bound; every row shows the same inflated layout.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount() = config.shimmerItemAmount
    }
}

/**
 * Leaves ghost mode: the real adapter comes back in a vertical list.
 */
fun RecyclerView.hideRecycler() {
    val realAdapter = getTag(R.id.ghost_recycler_adapter) as? RecyclerView.Adapter<*> ?: return
    setTag(R.id.ghost_recycler_adapter, null)
    // The list always ends up vertical, even if it was a grid. The hideGhostMode function in the
    // utils package restores a saved layout manager afterwards.
    setupRecycler()
    adapter = realAdapter
}
