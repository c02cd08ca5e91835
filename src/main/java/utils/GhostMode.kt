/*
 * Adds layout-manager memory to the ui.extensions ghost mode, held in the tag
 * ghost_recycler_layout_manager.
 */
package utils

import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2445.R
import ui.extensions.hideRecycler
import ui.extensions.showGhostRecycler

/**
 * Ghost mode for lists with their own layout manager (e.g. a grid): setupGhostMode remembers it,
 * so hideGhostMode puts it back after ui.extensions' placeholders are gone.
 */
fun RecyclerView.setupGhostMode() {
    // Call this before showGhostMode. Without it the tag is null, and hideGhostMode leaves the
    // list vertical.
    setTag(R.id.ghost_recycler_layout_manager, layoutManager)
}

/**
 * Does nothing while the placeholders are already shown.
 */
fun RecyclerView.showGhostMode() {
    if (getTag(R.id.ghost_recycler_adapter) == null) {
        showGhostRecycler()
    }
}

fun RecyclerView.hideGhostMode() {
    if (getTag(R.id.ghost_recycler_adapter) == null) return
    // hideRecycler installs a vertical list first, and the saved layout manager on the next line
    // then replaces it.
    hideRecycler()
    (getTag(R.id.ghost_recycler_layout_manager) as? RecyclerView.LayoutManager)?.let { layoutManager = it }
}
