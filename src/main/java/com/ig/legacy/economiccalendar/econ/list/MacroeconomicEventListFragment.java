/*
 * Shows a paged list of macroeconomic events with sticky date headers, loaded through a controller
 * and a bindable obtained from the hosting activity. onCreate injects the dependencies and
 * subscribes to connection changes, and onActivityCreated builds the controller and requests page
 * 1 with a page size of 50. Loaded pages arrive through eventsUpdater, which appends them to
 * events and redraws the list. Page metadata arrives through metaDataUpdater, which marks the end
 * of paging. onDestroyView releases the controller and clears it, so later connection events that
 * arrive before onDestroy do nothing.
 */
package com.ig.legacy.economiccalendar.econ.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.R;
import com.ig.legacy.android.ui.tab.PanelLoadingState;
import com.ig.legacy.economiccalendar.EconomicCalendarActivity;
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponentHolder;
import com.ig.legacy.economiccalendar.list.EconomicEvent;
import com.ig.legacy.economiccalendar.list.EconomicEventListBindable;
import com.ig.legacy.economiccalendar.list.EconomicEventListController;
import com.ig.legacy.economiccalendar.list.EconomicEventListFactory;
import com.ig.legacy.economiccalendar.list.UniqueEconomicEventListFactory;
import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MacroeconomicEventListFragment extends EconomicEventListFragment {

    @Inject DateFormatter dateFormatter;
    @Inject ConnectionManager connectionManager;
    @Inject DecimalFormat decimalFormat;
    private EconomicEventListFactory listFactory;
    private EconomicEventListController listController;
    /**
     * The one list of every loaded event in arrival order, passed to both the row adapter and the
     * header adapter.
     */
    private List<EconomicEvent> events = new ArrayList<>();
    /**
     * The next page to request when a reconnect reloads. It starts at 1 and rises by one per
     * delivered batch, so after pages 1 and 2 have arrived it is 3.
     */
    private int pageNumber = 1;
    /**
     * Starts as an already-disposed instance so that onDestroy can call dispose even if onCreate
     * never subscribed.
     */
    private Disposable connectionDisposable = Disposables.disposed();

    /**
     * An existing adapter is only told to redraw. A new adapter is created only once events is
     * non-empty, so an empty first page leaves the list without an adapter. Headers are rebuilt in
     * both cases.
     */
    private void updateAdapter() {
        final RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (!events.isEmpty()) {
            MacroeconomicEventSectionedListFragmentAdapter eventsAdapter =
                    new MacroeconomicEventSectionedListFragmentAdapter((EconomicCalendarActivity) getActivity(), events,
                            getResources(), decimalFormat, dateFormatter, connectionManager);
            getRecyclerView().setAdapter(eventsAdapter);
        }
        updateHeaderDecoration();
    }

    // Replaces the sticky header decoration so the headers match the current events
    private void updateHeaderDecoration() {
        EconomicEventSectionedListHeaderAdapter adapter =
                new EconomicEventSectionedListHeaderAdapter(events, getResources(), dateFormatter);
        // The old decoration is removed before the new one is added, so headers are never drawn
        // twice.
        getRecyclerView().removeItemDecoration(headersDecoration);
        headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        getRecyclerView().addItemDecoration(headersDecoration);
    }

    /**
     * Each delivered batch is appended rather than replacing the list, which is how scrolling
     * builds up the list page after page.
     */
    private final Updatable<List<EconomicEvent>> eventsUpdater = (updatableData, displaySettings) -> {
        events.addAll(updatableData);
        pageNumber++;
        updateAdapter();
    };

    private final Updatable<EventsListMetaData> metaDataUpdater = (updatableData, displaySettings) -> {
        // Marks the end once the reported page reaches the page count, e.g. page 3 of 3. Skipped
        // if no adapter exists yet.
        if (updatableData.getPageNumber() >= updatableData.getPagesCount() && getAdapter() != null) {
            getAdapter().setEndOfPages(true);
        }
    };

    /**
     * Null until the first updateHeaderDecoration call, then replaced on each call.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;

    public static MacroeconomicEventListFragment newInstance(long startDate, long endDate, int pageType) {
        final Bundle args = createArguments(startDate, endDate, pageType);
        MacroeconomicEventListFragment view = new MacroeconomicEventListFragment();
        view.setArguments(args);
        return view;
    }

    @Override
    protected void loadContent() {
        listController.setPageNumber(pageNumber);
        listController.refresh();
    }

    @Override
    protected void loadData() {
        // The updaters are final fields, so cancelLoading unbinds the same instances bound here.
        getBindable().bindEvents(eventsUpdater);
        getBindable().bindMetaData(metaDataUpdater);
    }

    @Override
    public void loadNextPage(int page) {
        // Called by the scroll listener with the page to fetch. Dates and page size are set again
        // before refresh, so the request does not depend on earlier controller state.
        listController.setStartDate(new Date(getStartDate()));
        listController.setEndDate(new Date(getEndDate()));
        listController.setPageNumber(page);
        listController.setPageSize(50);
        listController.refresh();
    }

    @Override
    protected void cancelLoading() {
        getBindable().unbindEvents(eventsUpdater);
        getBindable().unbindMetaData(metaDataUpdater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement UniqueEconomicEventListFactory, or this cast throws
        // ClassCastException.
        listFactory =
                ((UniqueEconomicEventListFactory) getActivity()).create(getPageNumber());
        listController = listFactory.getEconomicEventListController();
        listController.setStartDate(new Date(getStartDate()));
        listController.setEndDate(new Date(getEndDate()));
        listController.setPageSize(50);
        // A recreated view starts again from page 1 with an empty list instead of appending to
        // stale events.
        events.clear();
        pageNumber = 1;
        listController.setPageNumber(1);
        listController.refresh();
    }

    @Override
    protected void showErrors(GlobalErrors errors) {
        String errorMessage = getErrorMessage(errors);
        // The no-internet message is suppressed while content is already on screen; every other
        // error, or no-internet with nothing shown, goes to the base handler.
        if (!errorMessage.equals(getString(R.string.error_no_internet_connection_message)) || isContentNotShown()) {
            super.showErrors(errors);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EconomicCalendarComponentHolder
                .getComponent(getActivity())
                .injectMacroeconomicEventListFragment(this);
        // The subscription lasts from onCreate to onDestroy, longer than the view, which is why
        // handleLoadResult checks for a null controller.
        connectionDisposable = connectionManager.observeConnectionStatus()
                .subscribe((Consumer<Boolean>) this::handleLoadResult);
    }

    @Override
    protected void handleLoadResult(boolean networkAvailable) {
        // Each status change to connected starts a load while the controller exists; when offline
        // only a redraw is done, because the adapter asks the connection state when binding.
        if (networkAvailable) {
            if (listController == null) {
                return;
            }
            setTabLoadingState(PanelLoadingState.LOADING);
            loadContent();
        } else if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected EconomicEventListBindable getBindable() {
        return listFactory.getEconomicEventListBindable();
    }

    @Override
    public String getDealingPhoneNumber() {
        return null;
    }

    @Override
    protected boolean isDataEmpty() {
        return events == null || events.isEmpty();
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void onDestroy() {
        connectionDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, listFactory and listController are null until onActivityCreated runs again.
        listController.release();
        listFactory = null;
        listController = null;
    }

}
