package app.ui

import androidx.annotation.LayoutRes

// Provides the layout, item count and span count for a shimmer placeholder
interface ShimmerConfig {
    /**
     * Must be a layout resource id.
     */
    @get:LayoutRes
    val shimmerLayoutId: Int
    val shimmerItemAmount: Int
    /**
     * Nullable span count.
     */
    val shimmerSpanCount: Int?
}
