package com.misania.emetwafar.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView onScroll to load more data
 */

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int mVisibleThreshold = 3;
    // The current offset index of data you have loaded
    private int mCurrentPage = 1;
    // The total number of items in the dataset after the last load
    private int mPreviousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean mLoading = true;

    private int mVisibleItemCount, mTotalItemCount, mFirstVisibleItem;

    private final LinearLayoutManager mLayoutManager;

    /**
     * Uses the default threshold of 3 items.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int threshold) {
        this.mLayoutManager = layoutManager;
        mVisibleThreshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        mVisibleItemCount = view.getChildCount();
        mTotalItemCount = mLayoutManager.getItemCount();
        mFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

        // A total below the last recorded total means the list was cleared or replaced. Paging
        // restarts at page 1, and an empty list stays in the loading state until items arrive.
        if (mTotalItemCount < mPreviousTotal) {
            this.mCurrentPage = 1;
            this.mPreviousTotal = mTotalItemCount;
            if (mTotalItemCount == 0) {
                this.mLoading = true;
            } else {
                this.mLoading = false;
            }
        }

        // While loading, a larger total means the requested page has arrived.
        if (mLoading && (mTotalItemCount > mPreviousTotal)) {
            mLoading = false;
            mPreviousTotal = mTotalItemCount;
        }

        // End has been reached
        if (!mLoading && (mFirstVisibleItem + mVisibleItemCount + mVisibleThreshold) >= mTotalItemCount) {

            // Example: first visible 7, 5 on screen, threshold 3 gives 15. With a total of 15 or
            // fewer, page 2 is requested.
            mCurrentPage++;
            onLoadMore(mCurrentPage);
            mLoading = true;
        }
    }

    public abstract void onLoadMore(int current_page);

    /**
     * Clear the flag when a load fails or adds nothing; otherwise no further page is ever
     * requested.
     */
    public void setLoading(boolean isLoading){

        mLoading=isLoading;
    }

}
