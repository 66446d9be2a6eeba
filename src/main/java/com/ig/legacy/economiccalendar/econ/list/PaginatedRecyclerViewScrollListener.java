package com.ig.legacy.economiccalendar.econ.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.network.ConnectionManager;

/**
 * Calls loadNextPage when the last items come into view, and only when no page is pending and the
 * network is connected. Needs a LinearLayoutManager, or the cast throws.
 */
public abstract class PaginatedRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // The number of pages loaded so far
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    private final ConnectionManager connectionManager;

    PaginatedRecyclerViewScrollListener(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.getChildCount();
        int scrollPosition = layoutManager.findFirstVisibleItemPosition();

        // If itemCount is less than previous, the list has been reset, so start over
        if (itemCount < previousItemCount) {
            // After a reset the page counter starts over; with an empty list it waits for a load,
            // so the next increase in count counts as page 1.
            this.currentPage = 0;
            this.previousItemCount = itemCount;
            if (itemCount == 0) {
                this.loading = true;
            }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, assuming if that's the case we're finished pulling more
        // data
        if (loading && (itemCount > previousItemCount)) {
            loading = false;
            previousItemCount = itemCount;
            currentPage++;
        }

        // Once nothing is loading, the network is connected and the user
        // has scrolled to the end, we request the next page
        if (connectionManager.isNetworkConnected() && !loading
                && ((itemCount - visibleItemCount) <= scrollPosition)) {
            loadNextPage(currentPage + 1);
            loading = true;
        }
        onScrollPosition(scrollPosition);
    }

    public abstract void loadNextPage(int page);

    public abstract void onScrollPosition(int position);
}
