/*
 * Presents a small list of views as a very long virtual pager so it can be swiped endlessly:
 * getCount reports 100000 pages whenever there are two or more items, and every virtual position
 * is folded back to a real item index with modulo. Subclasses supply size and getItem; this class
 * adds the views to the container and removes them.
 */
package com.calnovo.baseapplication.home.presentation.view.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class InfinitePagerAdapter extends PagerAdapter {
    private static final int LARGE_COUNT = 100000;
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Zero or one item keeps the real count, so a single page does not repeat.
        return size() <= 1 ? size() : LARGE_COUNT;
    }

    public abstract View getItem(ViewGroup container, int position);

    /**
     * Returns the position that should be displayed initially
     */
    public int getInitialRecommendedPosition() {
        // Picks a middle position that is a multiple of size, so it maps to item 0; with 4 items
        // that is 50000 - (50000 % 4) = 50000.
        return size() > 0 ? (getCount() / 2) - ((getCount() / 2) % (size())) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int newPosition = position > 0? mapPosition(position) : 0;
        View view = getItem(container, newPosition);
        container.addView(view);
        return view;
    }

    public int mapPosition(int position) {
        // The zero check avoids division by zero when the adapter is empty.
        return size() == 0 ? 0 : position % size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns how many items in this adapter (used to generate {@link #getCount() virtual size}
     */
    public abstract int size();
}
