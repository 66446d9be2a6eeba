package com.ig.legacy.economiccalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.ig.android.core.base.BaseActivity;
import com.ig.legacy.R;
import com.ig.legacy.android.framework.ContainerManagerFactory;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.economiccalendar.actionbar.ActionBarDropDownMenuItem;
import com.ig.legacy.economiccalendar.actionbar.DropDownMenuAdapter;
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponentHolder;
import com.ig.legacy.economiccalendar.econ.EconomicCalendarDayViewPagerFragment;
import com.ig.legacy.economiccalendar.econ.EconomicCalendarFilterDialogFragment;
import com.ig.legacy.economiccalendar.econ.EconomicCalendarMonthViewPagerFragment;
import com.ig.legacy.economiccalendar.econ.EconomicCalendarWeekViewPagerFragment;
import com.ig.legacy.economiccalendar.econ.FilterSettings;
import com.ig.legacy.economiccalendar.econ.ViewPagerFragment;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEvent;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEventListFactory;
import com.ig.legacy.economiccalendar.econ.company.event.MapUniqueCompanyEventListFactory;
import com.ig.legacy.economiccalendar.econ.company.event.UniqueCompanyEventListFactory;
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType;
import com.ig.legacy.economiccalendar.econ.model.EconomicCalendarViewPagerData;
import com.ig.legacy.economiccalendar.econ.network.EconomicCalendarApi;
import com.ig.legacy.economiccalendar.econ.task.CalendarTaskListener;
import com.ig.legacy.economiccalendar.econ.task.EconomicCalendarViewPagerDataTask;
import com.ig.legacy.economiccalendar.list.EconomicEventListFactory;
import com.ig.legacy.economiccalendar.list.Event;
import com.ig.legacy.economiccalendar.list.UniqueEconomicEventListFactory;
import com.ig.legacy.economiccalendar.list.date.TimePeriodRange;
import com.ig.legacy.economiccalendar.list.events.EventType;
import com.ig.legacy.economiccalendar.list.events.MapUniqueEconomicEventListFactory;

import java.util.Arrays;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * The economic calendar: macroeconomic or company events, chosen in the toolbar, in pages of
 * days, weeks or months, chosen in the filter. Each page's list gets its data through this
 * activity's list factories; tapping an event's icon adds it to the device calendar.
 */
public class EconomicCalendarActivity extends BaseActivity
        implements UniqueEconomicEventListFactory, CalendarTaskListener {

    private static final String FILTER_DIALOG_TAG = "economic_calendar_filter";

    /**
     * The event types of the toolbar's drop-down.
     */
    private enum EventTypeItem implements ActionBarDropDownMenuItem {
        MACROECONOMIC(R.string.econ_calendar_macroeconomic_events, EventType.MACROECONOMIC),
        COMPANY(R.string.econ_calendar_company_events, EventType.COMPANY_EARNINGS);

        private final int itemNameResId;
        private final EventType eventType;

        EventTypeItem(int itemNameResId, EventType eventType) {
            this.itemNameResId = itemNameResId;
            this.eventType = eventType;
        }

        @Override
        public int getTitleResId() {
            return R.string.econ_calendar_title;
        }

        @Override
        public int getItemNameResId() {
            return itemNameResId;
        }
    }

    @Inject
    EconomicCalendarApi economicCalendarApi;
    @Inject
    FilterSettings filterSettings;

    private UniqueEconomicEventListFactory economicEventListFactory;
    private UniqueCompanyEventListFactory companyEventListFactory;
    private EconomicCalendarViewPagerData viewPagerData;
    private EconomicCalendarViewType filterType = EconomicCalendarViewType.DAY;
    private EventType eventType = EventType.MACROECONOMIC;
    private Disposable filterDisposable;

    public static Intent createStartIntent(Context context) {
        return new Intent(context, EconomicCalendarActivity.class);
    }

    @Override
    public boolean getRefreshSessionRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_economic_calendar);
        EconomicCalendarComponentHolder.getComponent(this).injectActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        LoaderBasedFeatureParameters featureParameters = new LoaderBasedFeatureParameters(this,
                LoaderManager.getInstance(this), new ContainerManagerFactory(new Handler(Looper.getMainLooper())));
        economicEventListFactory = new MapUniqueEconomicEventListFactory(featureParameters, economicCalendarApi);
        companyEventListFactory = new MapUniqueCompanyEventListFactory(featureParameters, economicCalendarApi);

        setUpEventTypes();
        filterDisposable = filterSettings.observeFilterType().subscribe(type -> {
            filterType = type;
            showPager(false);
        });
        new EconomicCalendarViewPagerDataTask(this).execute();
    }

    private void setUpEventTypes() {
        Spinner spinner = findViewById(R.id.economic_calendar_event_type);
        spinner.setAdapter(new DropDownMenuAdapter<>(this, Arrays.asList(EventTypeItem.values())));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EventType selected = EventTypeItem.values()[position].eventType;
                if (selected != eventType) {
                    eventType = selected;
                    showPager(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDataLoaded(EconomicCalendarViewPagerData data) {
        viewPagerData = data;
        showPager(false);
    }

    /**
     * Shows the pager of the current filter and event type, on the period shown before when only
     * the event type changed, else on the current period.
     */
    private void showPager(boolean keepSelectedPeriod) {
        if (viewPagerData == null || isFinishing()) {
            return;
        }
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.economic_calendar_container);
        Fragment pager;
        switch (filterType) {
            case WEEK: {
                TimePeriodRange range = viewPagerData.getRangeOfWeeks();
                pager = EconomicCalendarWeekViewPagerFragment.newInstance(range.getPeriods(),
                        selectedIndex(current, range, keepSelectedPeriod), eventType);
                break;
            }
            case MONTH: {
                TimePeriodRange range = viewPagerData.getRangeOfMonths();
                pager = EconomicCalendarMonthViewPagerFragment.newInstance(range.getPeriods(),
                        selectedIndex(current, range, keepSelectedPeriod), eventType);
                break;
            }
            default: {
                TimePeriodRange range = viewPagerData.getRangeOfDays();
                pager = EconomicCalendarDayViewPagerFragment.newInstance(range.getPeriods(),
                        selectedIndex(current, range, keepSelectedPeriod), eventType);
                break;
            }
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.economic_calendar_container, pager)
                .commitAllowingStateLoss();
    }

    private int selectedIndex(Fragment current, TimePeriodRange range, boolean keepSelectedPeriod) {
        if (keepSelectedPeriod && current instanceof ViewPagerFragment && current.getView() != null) {
            return ((ViewPagerFragment) current).getSelectedTabIndex();
        }
        return range.getCurrentPeriodIndex();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_economic_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.economic_calendar_filter) {
            EconomicCalendarFilterDialogFragment.newInstance(filterType.name())
                    .show(getSupportFragmentManager(), FILTER_DIALOG_TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        filterDisposable.dispose();
        super.onDestroy();
    }

    @NonNull
    @Override
    public EconomicEventListFactory create(@NonNull Object owner) {
        return economicEventListFactory.create(owner);
    }

    public CompanyEventListFactory getCompanyEvents(int pageNumber) {
        return companyEventListFactory.getFactory(pageNumber);
    }

    /**
     * Offers the event to the device calendar: company events as all-day events, the others at
     * their time.
     */
    public void openEventDetails(Event event) {
        long startTime = Long.parseLong(event.getStartDate());
        long endTime = event instanceof CompanyEvent ? 0 : startTime;
        startActivity(new CalendarEventIntentFactory()
                .populateEvent(startTime, endTime, event.getName())
                .getIntent());
    }
}
