/*
 * Runs the signals screen: a list container showing either the terms fragment or the signal list,
 * plus a right-hand drawer of filter checkboxes. A presenter is attached in onCreate and detached
 * in onDestroy, and the overridden view methods choose the fragment, the drawer setup and the
 * filter menu visibility. Filter data arrives as a map from FilterNames keys to item lists held in
 * masterFilterMap. onFilterMapLoaded copies the three market lists, puts a synthetic "all" item at
 * the front of each and rebuilds the expandable list. Clicks change the shared FilterItem objects,
 * and closing the drawer after a change passes masterFilterMap to applyFilters; drawer state,
 * group expansion, the filter lists and the selection are kept across recreation in the
 * saved-state bundle.
 */
package com.ig.legacy.android.ui.screen.signals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ig.android.core.base.BaseActivity;
import com.ig.android.core.base.dialog.ProgressDialogFragment;
import com.ig.android.core.base.tracking.TrackableScreen;
import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.FilterNames;
import com.ig.legacy.android.endpoint.signals.list.SignalDuration;
import com.ig.legacy.android.framework.ContainerManagerFactory;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.signals.DelegatingSignalListFacadeFactory;
import com.ig.legacy.android.signals.LoaderBasedSignalListFactory;
import com.ig.legacy.android.signals.LoaderBasedSignalsFilterFactory;
import com.ig.legacy.android.signals.SignalsApi;
import com.ig.legacy.android.signals.di.SignalsDealingComponent;
import com.ig.legacy.android.signals.di.SignalsDealingGraphFactory;
import com.ig.legacy.android.ui.fragment.signals.TermsAndConditionsFragment;
import com.ig.legacy.android.ui.fragment.signals.list.FiltersExpandableListAdapter;
import com.ig.legacy.android.ui.fragment.signals.list.SignalListFragment;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.signals.DurationParser;
import com.ig.legacy.signals.SignalListFacade;
import com.ig.legacy.signals.SignalListFacadeBindable;
import com.ig.legacy.signals.SignalListFacadeFactory;
import com.ig.legacy.utils.core.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SignalsDealingScreenActivity extends BaseActivity implements SignalsDealingDiContainer, SignalListFragment.SignalsListener, SignalListFacadeFactory,
        SignalsPresenter.SignalsView, TrackableScreen {

    /**
     * Set by the component's inject call in setupGraph, so none of these may be used before
     * onCreate has run it.
     */
    @Inject ConnectionManager connectionManager;
    @Inject ContainerManagerFactory containerManagerFactory;
    @Inject LightstreamerController lightstreamerController;
    @Inject SignalsApi signalsApi;
    @Inject SignalsPresenter signalsPresenter;
    @Inject DurationParser durationParser;

    /**
     * Changed only through the setters and kept across recreation under the keys
     * "selectedPosition" and "selectedSignalId".
     */
    private int selectedPosition;
    private String selectedSignalId;

    /**
     * Created on first use by getSignalListFacadeFactory and then reused, so the bindable and the
     * controller come from one factory.
     */
    private SignalListFacadeFactory signalListFacadeFactory;
    private LoaderBasedFeatureParameters loaderFeatureParameters;

    private DrawerLayout drawerLayout;
    private ExpandableListView filterListView;

    private FiltersExpandableListAdapter filterListAdapter;
    private List<String> filterGroupNames;
    private HashMap<String, List<FilterItem>> filterChildrenMap;
    /**
     * Keyed by FilterNames names; its lists hold the FilterItem objects whose checked flags the
     * drawer edits, and the whole map is what applyFilters receives.
     */
    private Map<String, List<FilterItem>> masterFilterMap = new HashMap<>();
    /**
     * Sorted display copies of the three market lists, each starting with a synthetic "all" item
     * once filled; they hold the same FilterItem objects as masterFilterMap, so a click here
     * changes the master data too.
     */
    private List<FilterItem> forexItems = new ArrayList<>();
    private List<FilterItem> commodityItems = new ArrayList<>();
    private List<FilterItem> indexItems = new ArrayList<>();
    /**
     * Expanded flag per group index, captured in saveFilterState and replayed by setupFilterList
     * only while the drawer is meant to be open.
     */
    private boolean[] filterGroupStatus;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Whether the drawer should be open: restored from saved state, cleared when the drawer closes
     * while connected, and read by onFilterMapLoaded to choose between replacing and merging the
     * map.
     */
    private boolean filterDrawerState;
    /**
     * Set by any checkbox click and reset each time the drawer opens, so closing it reloads only
     * after a change made during that opening.
     */
    private boolean userChangedFilterCriteria;
    private boolean signalListEmpty;
    /**
     * Kept so onCreateOptionsMenu can apply a visibility that was requested before the menu
     * existed.
     */
    private boolean filterMenuVisible;
    private Menu optionsMenu;
    private GraphFlyweight<SignalsDealingComponent> graphFlyweight;

    @Override
    public void setSignalListEmpty(boolean isEmpty) {
        signalListEmpty = isEmpty;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returns the flyweight's current graph as the object the framework keeps across a
        // configuration change.
        return graphFlyweight.peekGraph();
    }

    @Override
    public void setupFilterDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.signals_centre_drawer_layout);
        // Matches the drawer to filterDrawerState, so a drawer that was open when state was saved
        // opens again after recreation.
        if (!filterDrawerState) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0) {

            @Override
            public void onDrawerOpened(@NonNull final View drawerView) {
                super.onDrawerOpened(drawerView);
                // Only changes made during this opening count toward the reload on close.
                userChangedFilterCriteria = false;
            }

            @Override
            public void onDrawerClosed(@NonNull final View drawerView) {
                super.onDrawerClosed(drawerView);
                // While offline a close does nothing: no reload is sent, and filterDrawerState
                // keeps its value.
                if (connectionManager.isNetworkConnected()) {
                    if (!masterFilterMap.isEmpty() && userChangedFilterCriteria) {
                        // The loading dialog shown here is dismissed at the end of
                        // onFilterMapLoaded.
                        ProgressDialogFragment.Companion.show(getSupportFragmentManager(), R.string.signals_loading);
                        getSignalListFacadeController().applyFilters(masterFilterMap);
                    }
                    filterDrawerState = false;
                }
            }
        };
        // drawerToggle also receives menu clicks in onOptionsItemSelected, so this method must run
        // before the filter menu item is used.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setFilterMenuVisible(final boolean visible) {
        this.filterMenuVisible = visible;
        // Before onCreateOptionsMenu runs there is no menu, and the stored flag is applied there
        // instead.
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_filters_drawer).setVisible(visible);
        }
    }

    @Override
    public void setSelectedSignalId(final String selectedSignalId) {
        this.selectedSignalId = selectedSignalId;
    }

    @Override
    public void onSignalStateChanged(final String signalId, final boolean state) { }

    @Override
    public void onFilterMapLoaded(Map<String, List<FilterItem>> map) {
        // With the drawer closed the map is replaced; with it open the new map is merged, so keys
        // missing from it keep their old lists and matching keys are overwritten.
        if (! getFilterDrawerState())
            masterFilterMap.clear();
        masterFilterMap.putAll(map);
        filterGroupNames = new ArrayList<>();
        filterChildrenMap = new HashMap<>();
        // Clearing before refilling stops repeated loads from stacking items and extra "all" rows
        // in these lists.
        forexItems.clear();
        commodityItems.clear();
        indexItems.clear();

        forexItems.addAll(getForex());
        commodityItems.addAll(getCommodities());
        indexItems.addAll(getIndices());

        // Markets are inserted at group 0 and source and duration are appended after it; the child
        // click handler relies on markets being group 0.
        addMarketFilters();
        addSourceFilter();
        addDurationFilter();
        setupFilterList();
        ProgressDialogFragment.Companion.dismiss(getSupportFragmentManager());
    }

    private void addMarketFilters() {
        // The three market lists are joined into one group; for 3 forex and 2 commodity items the
        // children are the FX "all" item plus 3, the commodities "all" item plus 2, then the
        // indices.
        List<FilterItem> groupChildren = new ArrayList<>();
        addSelectAllItem(getString(R.string.signal_centre_all_fx), groupChildren, forexItems);
        addSelectAllItem(getString(R.string.signal_centre_all_commodities), groupChildren, commodityItems);
        addSelectAllItem(getString(R.string.signal_centre_all_indices), groupChildren, indexItems);
        // With all three market lists empty no markets group is added, so group 0 is then source
        // or duration.
        if (!groupChildren.isEmpty()) {
            String markets = getString(R.string.signal_filters_markets);
            this.filterGroupNames.add(0, markets);
            this.filterChildrenMap.put(markets, groupChildren);
        }
    }

    private void addSourceFilter() {
        List<FilterItem> sources = this.getSourcesForDisplay();
        if (!sources.isEmpty()) {
            String sourceKey = getString(R.string.signal_filters_source);
            filterGroupNames.add(sourceKey);
            // Sorted by FilterItem's natural ordering before being handed to the adapter.
            Collections.sort(sources);
            filterChildrenMap.put(sourceKey, sources);
        }
    }

    private void addDurationFilter() {
        List<FilterItem> durations = getDurationForDisplay();
        if (!durations.isEmpty()) {
            String durationKey = getString(R.string.signal_filters_duration);
            this.filterGroupNames.add(durationKey);
            filterChildrenMap.put(durationKey, durations);
        }
    }

    public void restoreFilterState(Bundle savedInstanceState) {
        // Keys match those written in saveFilterState; a missing key yields false or null.
        filterDrawerState = savedInstanceState.getBoolean("filterDrawerState");
        filterGroupStatus = savedInstanceState.getBooleanArray("filterGroupStatus");
        userChangedFilterCriteria = savedInstanceState.getBoolean("userChangedFilterCriteria");

        // A map that is already loaded wins over the saved copy, and only the flags above are
        // taken from the bundle.
        if (!masterFilterMap.isEmpty()) return;

        Bundle filterMasterlistBundle = savedInstanceState.getBundle("filtermasterlist");
        // The bundle is absent when the map was empty at save time.
        if (filterMasterlistBundle != null) {
            List<FilterItem> forex = filterMasterlistBundle.getParcelableArrayList(FilterNames.FOREX.getName());
            List<FilterItem> indicies = filterMasterlistBundle.getParcelableArrayList(FilterNames.INDICIES.getName());
            List<FilterItem> commodities = filterMasterlistBundle.getParcelableArrayList(FilterNames.COMMODITIES.getName());
            List<FilterItem> sources = filterMasterlistBundle.getParcelableArrayList(FilterNames.SOURCES.getName());
            List<FilterItem> durations = filterMasterlistBundle.getParcelableArrayList(FilterNames.DURATIONS.getName());

            // These lists were saved from the master map, so they hold no "all" items;
            // onFilterMapLoaded adds them again.
            masterFilterMap.put(FilterNames.FOREX.getName(), forex);
            masterFilterMap.put(FilterNames.COMMODITIES.getName(), commodities);
            masterFilterMap.put(FilterNames.INDICIES.getName(), indicies);
            masterFilterMap.put(FilterNames.SOURCES.getName(), sources);
            masterFilterMap.put(FilterNames.DURATIONS.getName(), durations);

            // Passes a copy of the map, so the restored entries survive the clear that happens
            // when the drawer is closed.
            this.onFilterMapLoaded(new HashMap<>(masterFilterMap));
        }
    }

    /**
     * Sets up all filter items, includes markets (Forex, Commodities, Indices), Sources, Duration
     */
    private void setupFilterList() {
        // A new adapter is built on every load, using the group names and child map just rebuilt.
        filterListView = (ExpandableListView) findViewById(R.id.signals_filter_market_list);
        filterListAdapter = new FiltersExpandableListAdapter(this, filterGroupNames, filterChildrenMap);
        filterListView.setAdapter(filterListAdapter);

        // Every click is consumed by returning true, and the handler updates the model and the
        // checkbox itself.
        filterListView.setOnChildClickListener((parent, view, groupPos, childPos, id) -> {
            CheckedTextView checkedView = (CheckedTextView) view;
            // checked holds the state before this click.
            boolean checked = checkedView.isChecked();

            ((FilterItem) filterListAdapter.getChild(groupPos, childPos)).setCheckedStatus(checkedView.isChecked() ? false : true);
            userChangedFilterCriteria = true;

            checkedView.toggle();

            // The markets group holds the forex, commodity and index items one after another
            if (groupPos == 0 && filterChildrenMap.containsKey(getString(R.string.signal_filters_markets))) {
                // Child positions map to sublists by running sizes: with forexItems at 4 and
                // commodityItems at 3, positions 0 to 3 are forex, 4 to 6 commodities and 7 onward
                // indices.
                int forexSize = forexItems.size();
                if (childPos >= 0 && childPos < forexSize) {
                    updateGroupCheckState(forexItems, 0, childPos, checked);
                    return true;
                }
                else {
                    int commoditySize = commodityItems.size();
                    if (childPos >= forexSize && childPos < forexSize + commoditySize) {
                        updateGroupCheckState(commodityItems, forexSize, childPos, checked);
                        return true;
                    }
                    else {
                        updateGroupCheckState(indexItems, forexSize + commoditySize, childPos, checked);
                        return true;
                    }
                }
            }
            return true;
        });
        // Saved group expansion is replayed only when the drawer is to be open.
        if (getFilterDrawerState() && filterGroupStatus != null) {
            for (int index = 0; index < filterGroupStatus.length; index++) {
                if (filterGroupStatus[index])
                    filterListView.expandGroup(index);
            }
        }
    }

    // A click on the group's first ("all") item sets every item of the group; any other click refreshes the "all" item
    private void updateGroupCheckState(List<FilterItem> groupList, int type, int childPos, boolean checked) {
        // type is the position of the sublist's "all" item within the markets group, so a childPos
        // equal to it means that item was clicked; after 4 forex rows, position 4 sets every
        // commodity and 5 refreshes the commodities "all" item.
        if (childPos > type) {
            updateSelectAllState(groupList);
        }
        else {
            // checked is the pre-click state, so clicking an unchecked "all" item checks every
            // item of the sublist.
            setAllChecked(checked, groupList);
        }
        // Redraws the whole list, since rows other than the clicked one may have changed.
        filterListAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts the market list, puts an "all" item labelled with group at its front, appends the
     * whole list to the group's children and sets that item from the others; an empty list adds
     * nothing.
     */
    private void addSelectAllItem(String group, List<FilterItem> groupItems, List<FilterItem> itemValues) {
        if (itemValues.isEmpty()) { return; }
        Collections.sort(itemValues);
        itemValues.add(0, new FilterItem(group, "", false));
        groupItems.addAll(itemValues);
        updateSelectAllState(itemValues);
    }

    /**
     * Precondition: items is non-empty and holds the "all" item at index 0, which ends up checked
     * only if every later item is.
     */
    private void updateSelectAllState(List<FilterItem> items) {
        boolean allChecked = true;
        for (int index = 1; index < items.size(); index++) {
            if (!items.get(index).getCheckedStatus()) {
                allChecked = false;
                break;
            }
        }
        items.get(0).setCheckedStatus(allChecked);
    }

    private void setAllChecked(boolean checked, List<FilterItem> items) {
        for (FilterItem item : items) {
            // Writes the inverse of the passed pre-click state to each item, the "all" item
            // included.
            item.setCheckedStatus(!checked);
        }
    }

    public void saveFilterState(Bundle saveState) {
        // Read from the drawer itself, because onDrawerOpened never sets filterDrawerState to
        // true.
        saveState.putBoolean("filterDrawerState", drawerLayout.isDrawerOpen(Gravity.RIGHT));
        saveState.putBoolean("userChangedFilterCriteria", userChangedFilterCriteria);
        Bundle filterMasterlistBundle = new Bundle();
        // With no map loaded, only the two flags are written and the filter lists and group states
        // are left out.
        if (!masterFilterMap.isEmpty()) {
            // Copied into ArrayList because putParcelableArrayList takes one; the master lists
            // hold no "all" items.
            filterMasterlistBundle.putParcelableArrayList(FilterNames.FOREX.getName(), new ArrayList<>(getForex()));
            filterMasterlistBundle.putParcelableArrayList(FilterNames.INDICIES.getName(), new ArrayList<>(getIndices()));
            filterMasterlistBundle.putParcelableArrayList(FilterNames.COMMODITIES.getName(), new ArrayList<>(getCommodities()));
            filterMasterlistBundle.putParcelableArrayList(FilterNames.SOURCES.getName(), new ArrayList<>(getSourcesForDisplay()));
            filterMasterlistBundle.putParcelableArrayList(FilterNames.DURATIONS.getName(), new ArrayList<>(getDurationForDisplay()));

            saveState.putBundle("filtermasterlist", filterMasterlistBundle);

            // Uses filterListView, which setupFilterList set when the map was loaded.
            filterGroupStatus = new boolean[filterGroupNames.size()];
            for (int index = 0; index < filterGroupNames.size(); index++) {
                filterGroupStatus[index] = filterListView.isGroupExpanded(index);
            }
            saveState.putBooleanArray("filterGroupStatus", filterGroupStatus);
        }
    }

    @NonNull
    private List<FilterItem> getForex() {
        // These getters look up masterFilterMap by FilterNames key and are annotated @NonNull, so
        // callers iterate or test isEmpty without null checks.
        return CollectionUtils.emptyIfNull(masterFilterMap.get(FilterNames.FOREX.getName()));
    }

    @NonNull
    private List<FilterItem> getCommodities() {
        return CollectionUtils.emptyIfNull(masterFilterMap.get(FilterNames.COMMODITIES.getName()));
    }

    @NonNull
    private List<FilterItem> getIndices() {
        return CollectionUtils.emptyIfNull(masterFilterMap.get(FilterNames.INDICIES.getName()));
    }

    @NonNull
    private List<FilterItem> getSourcesForDisplay() {
        return CollectionUtils.emptyIfNull(masterFilterMap.get(FilterNames.SOURCES.getName()));
    }

    @NonNull
    private List<FilterItem> getDurationForDisplay() {
        List<FilterItem> items = CollectionUtils.emptyIfNull(masterFilterMap.get(FilterNames.DURATIONS.getName()));
        for (FilterItem item : items) {
            // Labels are rewritten on every call; SignalDuration.valueOf throws
            // IllegalArgumentException if an actual value is not a constant name.
            item.setDisplayValue(durationParser.getDurationLabel(SignalDuration.valueOf(item.getActualValue())));
        }
        return items;
    }

    @Override
    public boolean getFilterDrawerState() {
        return filterDrawerState;
    }

    @Override
    public boolean getRefreshSessionRequired() {
        // Always true for this screen.
        return true;
    }

    @NotNull
    @Override
    public String getScreenName() {
        // Fixed name that this screen reports through TrackableScreen.
        return "Signals";
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public String getSelectedSignalId() {
        return selectedSignalId;
    }

    @Override
    public SignalListFacadeBindable getSignalListFacadeBindable() {
        // The bindable and the controller both come from the same lazily built factory.
        return getSignalListFacadeFactory().getSignalListFacadeBindable();
    }

    @Override
    public SignalListFacade getSignalListFacadeController() {
        return getSignalListFacadeFactory().getSignalListFacadeController();
    }

    @Override
    public boolean isSignalListEmpty() {
        return signalListEmpty;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void showTermsAndConditions() {
        // The terms fragment and the signal list are both placed in list_container.
        TermsAndConditionsFragment.Companion.addTo$app_igTradingRelease(getSupportFragmentManager(), R.id.list_container);
    }

    @Override
    public void showSignalList() {
        SignalListFragment.show(getSupportFragmentManager(), R.id.list_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before setupGraph and attach, so later view lookups find it; attach
        // must follow setupGraph because injection is what sets signalsPresenter.
        setContentView(R.layout.activity_signal_centre_drawer);
        setupGraph();
        setTitle(R.string.signals_title);

        signalsPresenter.attach(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_filters, menu);
        // Applies the visibility stored by setFilterMenuVisible, which may have been requested
        // before the menu existed.
        menu.findItem(R.id.menu_filters_drawer).setVisible(filterMenuVisible);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, pairing the attach in onCreate.
        signalsPresenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_filters_drawer) {
            // Opens or closes the drawer directly; this needs drawerLayout and drawerToggle from
            // setupFilterDrawer.
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
            else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
            drawerToggle.onOptionsItemSelected(item);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the layout exists when restoreFilterState rebuilds the filter
        // list.
        restoreFilterState(savedInstanceState);
        setSelectedPosition(savedInstanceState.getInt("selectedPosition"));
        setSelectedSignalId(savedInstanceState.getString("selectedSignalId"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The drawer is set only after setupFilterDrawer; until then no filter state is saved.
        if (drawerLayout != null) {
            saveFilterState(outState);
        }
        // The selection is saved on every call, whether or not the drawer was set up.
        outState.putInt("selectedPosition", getSelectedPosition());
        outState.putString("selectedSignalId", getSelectedSignalId());
    }

    @NonNull
    public static Intent createIntent(Context context) {
        return new Intent(context, SignalsDealingScreenActivity.class);
    }

    private void setupGraph() {
        // The flyweight must exist before the component is read, because
        // getSignalsDealingComponent goes through it.
        graphFlyweight = new GraphFlyweight<>(this, new SignalsDealingGraphFactory());
        getSignalsDealingComponent().inject(this);
    }

    private SignalListFacadeFactory getSignalListFacadeFactory() {
        // Both loader factories share the one parameters object from
        // getParametersForLoaderBasedFeature.
        if (signalListFacadeFactory == null) {
            signalListFacadeFactory = new DelegatingSignalListFacadeFactory(
                    new LoaderBasedSignalListFactory(getParametersForLoaderBasedFeature(), lightstreamerController, signalsApi),
                    new LoaderBasedSignalsFilterFactory(getParametersForLoaderBasedFeature(), lightstreamerController, signalsApi)
            );
        }
        return signalListFacadeFactory;
    }

    private LoaderBasedFeatureParameters getParametersForLoaderBasedFeature() {
        if (loaderFeatureParameters == null) {
            // Built once with this activity's support loader manager and then reused.
            loaderFeatureParameters = new LoaderBasedFeatureParameters(this, getSupportLoaderManager(), containerManagerFactory);
        }
        return loaderFeatureParameters;
    }

    @Override
    public SignalsDealingComponent getSignalsDealingComponent() {
        // Relies on graphFlyweight from setupGraph, so it must not be called before onCreate.
        return graphFlyweight.getGraph();
    }
}
