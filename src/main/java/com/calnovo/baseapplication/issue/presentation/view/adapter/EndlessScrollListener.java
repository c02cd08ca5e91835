/*
 * Triggers paged loading as a RecyclerView nears its end. Each scroll event reads the item count
 * and the last visible position from whichever of three layout manager kinds was passed in, then
 * compares their gap with a threshold. Subclasses implement onLoadMore to fetch the next page. The
 * listener stays in a loading state until the item count grows, and restarts its page counter when
 * the count shrinks.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager;

/**
 * Code to use for {@link RecyclerView} endless scroll.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Items of slack before the end; the grid constructors multiply it by the span count, so 3
     * spans give a threshold of 12.
     */
    private int visibleThreshold = 4;
    private int currentPage = 0;
    private int previousTotalItemCount = 1;
    /**
     * Starts true with previousTotalItemCount at 1, so no load fires until the count first rises
     * above 1.
     */
    private boolean loading = true;

    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    protected EndlessScrollListener(NpaGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    /**
     * Returns the largest position across spans, or 0 when the array is empty.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate an array with one entry per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition =
                    ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof NpaGridLayoutManager) {
            lastVisibleItemPosition = ((NpaGridLayoutManager) mLayoutManager)
                    .findLastVisibleItemPosition();
        }

        // A shrinking count means the data was replaced, so paging restarts at 0. If the list is
        // now empty, loading is set so the next growth is taken as the end of a load.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = 0;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Growth while loading means the requested page arrived; its size becomes the new
        // baseline.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with threshold 4, 20 items and last visible position 17, 17 + 4 = 21 > 20, so
        // page 1 is requested and further loads wait for the count to grow.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }
}
