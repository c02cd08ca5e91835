/*
 * Gives every RecyclerView item the same pixel inset on all four sides, so two neighbouring items
 * sit twice that spacing apart.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.State

class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        with(spacing) {
            // Rect's set(left, top, right, bottom) via index syntax; spacing 8 insets each side by
            // 8 pixels.
            outRect[this, this, this] = this
        }
    }

    /**
     * Converts a dimension resource to whole pixels before delegating.
     */
    constructor(context: Context, @DimenRes resId: Int) : this(context.resources.getDimensionPixelSize(resId))
}
