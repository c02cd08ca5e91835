/*
 * Subclasses GridLayoutManager with a single override, so every other layout behaviour, span
 * handling included, is unchanged.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager without predictive item animations, so a list that changes while it
 * animates does not crash the RecyclerView.
 */
class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
