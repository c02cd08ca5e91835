/*
 * Grid layout manager that recomputes its column count from the current width before every layout
 * pass.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.presentation.common.view.GridLayoutManagerRTLSupport;

public class ReaderGridLayoutManager extends GridLayoutManagerRTLSupport {

    private int minItemWidth;

    public ReaderGridLayoutManager(Context context, int minItemWidth, boolean isRTLSupport) {
        super(context, 1, isRTLSupport);
        this.minItemWidth = minItemWidth;
    }

    private void updateSpanCount() {
        // Integer division rounds down: a width of 1000 with minItemWidth 300 gives 3 columns, and
        // any width under 300 gives 0, which is raised to 1. minItemWidth must be nonzero.
        int spanCount = getWidth() / minItemWidth;
        if (spanCount < 1) {
            spanCount = 1;
        }
        setSpanCount(spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateSpanCount();
        super.onLayoutChildren(recycler, state);
    }
}
