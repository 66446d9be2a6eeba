/*
 * Shows a paged list of company earnings events, with sticky date headers, in the RecyclerView
 * supplied by EconomicEventListFragment. onActivityCreated takes a factory from the hosting
 * activity, sets its controller to the fragment's date range, the COMPANY_EARNINGS type and pages
 * of 50, then requests page 1. loadData registers two updatables on the factory's bindable: each
 * delivered page is appended to events and the adapter and headers are rebuilt, and the metadata
 * stops the footer spinner after the last page. A connection-status subscription, made in onCreate
 * and renewed in onStart, calls loadContent with nextPage whenever the network is available.
 * getBindable and the load methods dereference the factory and controller, so they need
 * onActivityCreated to have run and must not run after onDestroyView.
 */
package com.ig.legacy.economiccalendar.econ.company;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.R;
import com.ig.legacy.android.ui.tab.PanelLoadingState;
import com.ig.legacy.economiccalendar.EconomicCalendarActivity;
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponentHolder;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEvent;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEventListBindable;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEventListController;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEventListFactory;
import com.ig.legacy.economiccalendar.econ.list.EconomicEventListFragment;
import com.ig.legacy.economiccalendar.econ.list.EconomicEventSectionedListHeaderAdapter;
import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.legacy.economiccalendar.list.events.EventType;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.Updatable;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CompanyEarningsListFragment extends EconomicEventListFragment {

    /**
     * Used only to build the sticky header adapter. It is injected in onCreate, before any page
     * can arrive.
     */
    @Inject
    DateFormatter dateFormatter;

    @Inject
    ConnectionManager connectionManager2;

    /**
     * Set in onActivityCreated for the fragment's page number and cleared in onDestroyView.
     * getBindable reads it, so it must be non-null whenever listeners are registered or removed.
     */
    private CompanyEventListFactory eventListFactory;
    private CompanyEventListController eventListController;
    private StickyRecyclerHeadersDecoration headersDecoration;
    /**
     * Holds every loaded page in arrival order. The same list instance is handed to the content
     * adapter and to each header adapter, so appending and then notifying is enough to show new
     * rows.
     */
    private List<CompanyEvent> events = new ArrayList<>();

    /**
     * The 1-based page that loadContent asks for next. It is reset to 1 in onActivityCreated and
     * advanced once per delivered list, so after pages 1 and 2 arrive it is 3.
     */
    private int nextPage = 1;
    /**
     * Replaced in onCreate by the connection status subscription, disposed in onStop and
     * subscribed again in onStart if it was disposed.
     */
    private Disposable networkSubscription = Disposables.disposed();

    /**
     * Pages are appended, never replaced, so a list delivered twice would show its rows twice.
     */
    private final Updatable<List<CompanyEvent>> eventsUpdatable = (value, flags) -> {
        events.addAll(value);
        nextPage++;
        refreshAdapter();
    };

    /**
     * Once the reported page number reaches the page count, the footer spinner is hidden. For
     * example, page 3 of 3 means there are no more pages.
     */
    private final Updatable<EventsListMetaData> metaDataUpdatable = (value, flags) -> {
        int pagesCount = value.getPagesCount();

        // This is the only place that marks the end of pages, and only with true. Nothing here
        // clears the flag.
        if (value.getPageNumber() >= pagesCount) {
            getAdapter().setEndOfPages(true);
        }
    };

    /**
     * The first delivery finds no adapter and creates one around events; later deliveries only
     * notify. Headers are rebuilt on both paths because the header adapter is recreated each time.
     */
    private void refreshAdapter() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            CompanyEventSectionedListFragmentAdapter sectionedListFragmentAdapter =
                    new CompanyEventSectionedListFragmentAdapter(getActivity(), events,
                            getResources());
            getRecyclerView().setAdapter(sectionedListFragmentAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        refreshHeaders();
    }

    /**
     * A new decoration is built over the current events on every call. The previous one is removed
     * first so that only one set of headers is drawn.
     */
    private void refreshHeaders() {

        EconomicEventSectionedListHeaderAdapter headersAdapter =
                new EconomicEventSectionedListHeaderAdapter(events, getResources(), dateFormatter);

        // Remove existing headerDecoration and add a new one
        getRecyclerView().removeItemDecoration(headersDecoration);
        headersDecoration = new StickyRecyclerHeadersDecoration(headersAdapter);
        getRecyclerView().addItemDecoration(headersDecoration);
    }

    /**
     * The timestamps and page number go into the fragment's arguments through the superclass's
     * createArguments before the fragment is returned.
     */
    public static CompanyEarningsListFragment newInstance(long selectedTimestamp, long endTimestamp, int pageNumber) {
        Bundle arguments = createArguments(selectedTimestamp, endTimestamp, pageNumber);
        CompanyEarningsListFragment companyEarningsListFragment = new CompanyEarningsListFragment();
        companyEarningsListFragment.setArguments(arguments);
        return companyEarningsListFragment;
    }

    /**
     * Only the page number changes here; the dates, type and page size stay as set by the earlier
     * calls.
     */
    @Override
    protected void loadContent() {
        eventListController.setPageNumber(nextPage);
        eventListController.loadEvents();
    }

    @Override
    protected void loadData() {
        getBindable().registerEvents(eventsUpdatable);
        getBindable().registerMetaData(metaDataUpdatable);
    }

    /**
     * Re-applies the current date range and page size before requesting the given page. nextPage
     * is left alone, because eventsUpdatable advances it when the page arrives.
     */
    @Override
    public void loadNextPage(int pageNumber) {
        eventListController.setStartDate(new Date(getStartDate()));
        eventListController.setEndDate(new Date(getEndDate()));
        eventListController.setPageNumber(pageNumber);
        eventListController.setPageSize(50);
        eventListController.loadEvents();
    }

    /**
     * The updatables are held in fields so that the same instances registered in loadData can be
     * removed here; fresh lambdas would not match.
     */
    @Override
    protected void cancelLoading() {
        getBindable().unregisterEvents(eventsUpdatable);
        getBindable().unregisterMetaData(metaDataUpdatable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be an EconomicCalendarActivity; any other activity makes this cast throw
        // ClassCastException.
        EconomicCalendarActivity activity = (EconomicCalendarActivity) getActivity();
        eventListFactory = activity.getCompanyEvents(getPageNumber());
        eventListController = eventListFactory.getCompanyEventListController();

        eventListController.setStartDate(new Date(getStartDate()));
        eventListController.setEndDate(new Date(getEndDate()));
        eventListController.setEventType(EventType.COMPANY_EARNINGS);
        eventListController.setPageSize(50);
        // Clearing the list and resetting the counter lets a recreated view start again from page
        // 1 with no stale rows.
        events.clear();
        nextPage = 1;
        eventListController.setPageNumber(1);

        eventListController.loadEvents();
    }

    @Override
    protected void showErrors(GlobalErrors errorResults) {
        // The no-internet error is recognised by comparing message text, and it is hidden only
        // while content is on screen.
        if (getErrorMessage(errorResults).equals(getString(R.string.error_no_internet_connection_message))
                && !isContentNotShown()) {
            // We only want to show an error if we have not got any data.
        } else {
            super.showErrors(errorResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EconomicCalendarComponentHolder.getComponent(getActivity()).injectCompanyEarningsListFragment(this);
        // handleLoadResult runs for every status the stream emits, including repeats of the same
        // value.
        networkSubscription = connectionManager2.observeConnectionStatus().subscribe(this::handleLoadResult);
    }

    @Override
    protected void handleLoadResult(boolean isNetworkAvailable) {
        if (isNetworkAvailable) {
            setTabLoadingState(PanelLoadingState.LOADING);
            loadContent();
        } else if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected CompanyEventListBindable getBindable() {
        return eventListFactory.getCompanyEventListBindable();
    }

    @Override
    public String getDealingPhoneNumber() {
        // This list has no dealing number, so callers always receive null.
        return null;
    }

    @Override
    protected boolean isDataEmpty() {
        // Treats a null list and an empty list alike.
        return events == null || events.isEmpty();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Always returns false, whatever the connection state. The live status reaches this class
        // only through handleLoadResult.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start the subscription from onCreate is still live, so the check prevents a
        // second subscription.
        if (networkSubscription.isDisposed()) {
            networkSubscription = connectionManager2.observeConnectionStatus().subscribe(this::handleLoadResult);
        }
    }

    /**
     * Disposed here and subscribed again in onStart, so status updates resume after a stop and
     * restart without recreation.
     */
    @Override
    public void onStop() {
        networkSubscription.dispose();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controller before the references are dropped. Both stay null until the next
        // onActivityCreated.
        eventListController.release();
        eventListFactory = null;
        eventListController = null;
    }
}
