/*
 * A ViewPager that starts each newly set adapter at its recommended middle position rather than at
 * page 0.
 */
package com.calnovo.baseapplication.home.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Jumps directly to {@link InfinitePagerAdapter#getInitialRecommendedPosition()} initial recommended
 * position when an adapter is set on the pager.
 */
public class InitialPositionViewPager extends ViewPager {
    public InitialPositionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        setInitialRecommendedPosition();
    }

    @Override
    public InfinitePagerAdapter getAdapter() {
        // Assumes every adapter set here is an InfinitePagerAdapter; setAdapter calls this at
        // once, so any other adapter type fails with a ClassCastException when it is set.
        return (InfinitePagerAdapter) super.getAdapter();
    }

    public void setInitialRecommendedPosition() {
        // A null adapter, as when clearing the pager, leaves the current item alone.
        if (getAdapter() != null) {
            setCurrentItem(getAdapter().getInitialRecommendedPosition());
        }
    }
}
