/*
 * Listens to a RecyclerView's scroll events and calls the subclass's onLoadMore once the last
 * visible position comes within visibleThreshold items of the end of the list. onScrolled reads
 * the item count and the last visible position from whichever of the three layout manager types
 * was passed in. It restarts paging when the count shrinks, and it uses loading together with
 * previousTotalItemCount so that only one request fires until the count grows.
 */
package com.calnovo.baseapplication.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager;

/**
 * Class managing the endless loading of elements.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Counted in rows; the grid constructors multiply it by the span count, so 4 rows with 3 spans
     * gives 12 items.
     */
    private int visibleThreshold = 4;
    private int currentPage = 0;
    /**
     * These start as if a load were already running: loading clears only once the count first
     * exceeds 1, and the first request gets page 1.
     */
    private int previousTotalItemCount = 1;
    private boolean loading = true;
    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        mLayoutManager = linearLayoutManager;
    }

    protected EndlessScrollListener(NpaGridLayoutManager gridLayoutManager) {
        this.mLayoutManager = gridLayoutManager;
        visibleThreshold = visibleThreshold * gridLayoutManager.getSpanCount();
    }

    public EndlessScrollListener(StaggeredGridLayoutManager linearLayoutManager) {
        mLayoutManager = linearLayoutManager;
        visibleThreshold = visibleThreshold * linearLayoutManager.getSpanCount();
    }

    /**
     * Returns the largest position across the spans. Seeding from index 0 keeps a negative result
     * correct: {-1,-1} gives -1 rather than 0, and {5,7,6} gives 7.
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
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof NpaGridLayoutManager) {
            lastVisibleItemPosition = ((NpaGridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        // A shrinking count, for example a refresh from 40 to 20 items, restarts at page 0; only
        // an empty list sets loading again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With a threshold of 4 and 40 items, a last visible position of 37 gives 41 > 40, so
        // onLoadMore fires. Setting loading afterwards blocks repeat calls until the count grows.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }

    }

    public abstract void onLoadMore(int page, int totalItemsCount);

}
