/*
 * Grid layout manager whose left-to-right or right-to-left order is fixed by a constructor flag.
 */
package com.calnovo.sdk.presentation.common.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays its cells out right to left when isRTLSupport is set, whatever the view's own
 * layout direction.
 */
public class GridLayoutManagerRTLSupport extends GridLayoutManager {

    private final boolean isRTLSupport;

    public GridLayoutManagerRTLSupport(Context context, int spanCount, boolean isRTLSupport) {
        super(context, spanCount);
        this.isRTLSupport = isRTLSupport;
    }

    @Override
    protected boolean isLayoutRTL() {
        // Returning false forces left to right even when the view itself is RTL.
        return isRTLSupport;
    }
}
