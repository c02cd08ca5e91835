package com.calnovo.sdk.presentation.reader.view.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decorator that manages the offset of a view.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;

    /**
     * Constructor.
     *
     * @param itemOffset offset that should be applied
     */
    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    /**
     * Constructor.
     *
     * @param context   context to access resources
     * @param itemOffset id of the dimension to extract pixel dimens
     */
    public ItemOffsetDecoration(Context context, int itemOffset) {
        // The argument is a dimension resource id, not pixels. It is resolved once here, so later
        // changes to configuration do not update it.
        this(context.getResources().getDimensionPixelSize(itemOffset));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every side gets the same offset, so two neighbouring items end up 2 × mItemOffset apart,
        // while the outer edges get only one offset. For example, 8px gives 16px between items and
        // 8px at the edges.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
