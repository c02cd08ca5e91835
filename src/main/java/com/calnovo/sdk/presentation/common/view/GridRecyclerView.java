/*
 * Lets a GridLayoutAnimationController stagger child animations by grid row and column instead of
 * by list position. setLayoutManager accepts only a GridLayoutManager.
 * attachLayoutAnimationParameters reads that manager's span count and fills in each child's count,
 * index, column and row before the animation runs.
 */
package com.calnovo.sdk.presentation.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                   int index, int count) {
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();

        // Without an adapter or a grid manager, the parent RecyclerView's own parameters are used
        // instead.
        if (adapter != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.
                            layoutAnimationParameters;
            // The parameters object is created once per child and stored on its layout params, so
            // later layout passes reuse and overwrite it.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            // GridLayoutManager is used
            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();

            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Integer division: 9 items in 3 columns give 3 rows.
            animationParams.rowsCount = count / columns;

            // Positions are counted from the last child, so the last item always sits in the last
            // column and row. For example, with 9 items in 3 columns, index 0 gives invertedIndex
            // 8, which gives column 0 and row 0; index 8 gives invertedIndex 0, which gives column
            // 2 and row 2.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        // instanceof is false for null, so passing null also throws.
        if (!(layoutManager instanceof GridLayoutManager)) {
            throw new ClassCastException("You should only use a GridLayoutManager with " +
                    "GridRecyclerView.");
        }

        super.setLayoutManager(layoutManager);
    }
}
