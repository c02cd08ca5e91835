/*
 * RecyclerView that accepts only an NpaGridLayoutManager and, while an adapter is set, gives each
 * child grid animation parameters so a GridLayoutAnimationController can stagger items by row and
 * column.
 */
package com.calnovo.baseapplication.base.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager;

public class GridRecyclerView extends RecyclerView {

  public GridRecyclerView(Context context) {
    super(context);
  }

  public GridRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index,
      int count) {
    // Without an adapter or without an NpaGridLayoutManager, RecyclerView's default animation
    // parameters are attached instead.
    if (getAdapter() != null && getLayoutManager() instanceof NpaGridLayoutManager) {
      GridLayoutAnimationController.AnimationParameters animationParams =
          (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

      if (animationParams == null) {
        animationParams = new GridLayoutAnimationController.AnimationParameters();
        params.layoutAnimationParameters = animationParams;
      }

      int columns = ((NpaGridLayoutManager) getLayoutManager()).getSpanCount();
      // Rows round down: a count of 7 with 3 columns gives 2 rows.
      int rows = count / columns;
      animationParams.count = count;
      animationParams.index = index;
      animationParams.columnsCount = columns;
      animationParams.rowsCount = rows;

      // Positions are counted back from the last item.
      int indexReverse = count - 1 - index;

      // Example with count 6 and 3 columns: index 5 has indexReverse 0, giving column 2 and row 1;
      // index 0 has indexReverse 5, giving column 0 and row 0, so the cells follow normal grid
      // order.
      animationParams.column = columns - 1 - (indexReverse % columns);
      animationParams.row = rows - 1 - (indexReverse / columns);
    } else {
      super.attachLayoutAnimationParameters(child, params, index, count);
    }
  }

  @Override
  public void setLayoutManager(LayoutManager layoutManager) {
    // A null layout manager is rejected too, since instanceof is false for null.
    if (!(layoutManager instanceof NpaGridLayoutManager)) {
      throw new ClassCastException("You should only use a GridLayoutManager with GridRecyclerView.");
    }
    super.setLayoutManager(layoutManager);
  }
}
