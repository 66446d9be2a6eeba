/*
 * Base tab fragment for a paged, scrolling list of economic events. Its arguments carry a start
 * date, an end date and a page number; subclasses read them through the getters and implement the
 * loading. onCreate injects the ConnectionManager, onStart starts a load and onStop cancels it.
 * The scroll listener asks for the next page only while the network is connected. After the base
 * class shows content, an empty message appears when the subclass reports no data.
 */
package com.ig.legacy.economiccalendar.econ.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.R;
import com.ig.legacy.android.ui.tab.BaseBindableTabFragment;
import com.ig.legacy.android.widget.recycler.DividerItemDecoration;
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponentHolder;
import com.ig.legacy.network.ConnectionManager;

import javax.inject.Inject;

public abstract class EconomicEventListFragment extends BaseBindableTabFragment {

    private RecyclerView recyclerView;

    /**
     * The keys written here must match the getters below; offset is stored under the page number
     * key and read back by getPageNumber.
     */
    public static Bundle createArguments(long startDay, long endDay, int offset) {
        final Bundle args = new Bundle();
        args.putLong("start_date", startDay);
        args.putLong("end_date", endDay);
        args.putInt("page_number", offset);
        return args;
    }

    @Inject
    ConnectionManager connectionManager;

    @Override
    protected void showContentIfReady() {
        super.showContentIfReady();

        if(isDataEmpty()) {
            showEmptyView(getString(R.string.econ_calendar_none));
        } else {
            hideEmptyView();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_macroeconomic_events;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.macroeconomic_event_list);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), null);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The listener receives connectionManager at this point, so it relies on the injection
        // done in onCreate.
        recyclerView.addOnScrollListener(new PaginatedRecyclerViewScrollListener(connectionManager) {
            @Override
            public void onScrollPosition(int currentPosition) {
            }

            @Override
            public void loadNextPage(int currentPosition) {
                // The page request is skipped while offline, and nothing here retries it.
                if(EconomicEventListFragment.this.connectionManager.isNetworkConnected()){
                    EconomicEventListFragment.this.loadNextPage(currentPosition);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EconomicCalendarComponentHolder.getComponent(getActivity()).injectEconomicEventListFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoading();
    }

    protected abstract void loadData();

    protected abstract void loadNextPage(int totalPage);

    protected abstract void cancelLoading();

    protected EconomicCalendarEventSectionedListFragmentAdapter getAdapter() {
        // A raw cast: the subclass must have set an adapter of this type, and null passes through
        // when no adapter is set.
        return (EconomicCalendarEventSectionedListFragmentAdapter) getRecyclerView().getAdapter();
    }

    protected long getEndDate() {
        return getArguments().getLong("end_date");
    }

    protected int getPageNumber() {
        return getArguments().getInt("page_number");
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected long getStartDate() {
        return getArguments().getLong("start_date");
    }

    protected abstract boolean isDataEmpty();
}
