/*
 * List layout manager whose direction is set by a constructor flag.
 */
package com.calnovo.sdk.presentation.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * List that lays its items out right to left when isRTLSupport is set, whatever the view's own
 * layout direction.
 */
public class LinearLayoutManagerRTLSupport extends LinearLayoutManager {

    private final boolean isRTLSupport;

    public LinearLayoutManagerRTLSupport(Context context, int orientation, boolean isRTLSupport) {
        // With reverseLayout false, the flag matters only for horizontal lists, where true puts
        // the first item at the right.
        super(context, orientation, false);
        this.isRTLSupport = isRTLSupport;
    }

    @Override
    protected boolean isLayoutRTL() {
        return isRTLSupport;
    }
}
