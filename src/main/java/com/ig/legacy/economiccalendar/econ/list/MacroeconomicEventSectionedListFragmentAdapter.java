/*
 * Turns each EconomicEvent into a list row with a flagged title, a start time, a period and
 * previous, estimate and actual values, plus a footer that shows a progress spinner until paging
 * ends. Values are formatted with a parser built from the event's unit and scale and the shared
 * DecimalFormat. The row holders are inner classes, so the add-event icon's click handler reads
 * this adapter's ConnectionManager at the moment of the click.
 */
package com.ig.legacy.economiccalendar.econ.list;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.EconomicCalendarActivity;
import com.ig.legacy.economiccalendar.list.EconomicEvent;
import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.legacy.economiccalendar.parsers.EconomicEventValueStringParser;
import com.ig.legacy.network.ConnectionManager;
import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class MacroeconomicEventSectionedListFragmentAdapter
        extends EconomicCalendarEventSectionedListFragmentAdapter<EconomicEvent> {

    private final DecimalFormat decimalFormat;
    private final DateFormatter dateFormatter;
    private final ConnectionManager connectionManager;

    MacroeconomicEventSectionedListFragmentAdapter(@NonNull EconomicCalendarActivity activity,
            @NonNull List<EconomicEvent> data,
            @NonNull Resources resources,
            @NonNull DecimalFormat decimalFormat,
            @NonNull DateFormatter dateFormatter,
            @NonNull ConnectionManager connectionManager) {
        // The data list goes to the base class; Validate.notNull checks it only after the super
        // call has run.
        super(activity, resources, data);
        this.decimalFormat = decimalFormat;
        this.dateFormatter = dateFormatter;
        this.connectionManager = connectionManager;
        Validate.notNull(data);
        setHasStableIds(true);
    }

    /**
     * Read from resources on every bind instead of being cached.
     */
    private String getTimeFormat() {
        return getResources().getString(R.string.time_hours_minutes);
    }


    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_macroeconomic_event, parent, false);
        return new MacroeconomicEventDataViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_progress_container, parent, false);
        return new MacroeconomicEventProgressViewHolder(view);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        MacroeconomicEventDataViewHolder viewHolder = (MacroeconomicEventDataViewHolder) holder;
        // Positions whose item is null keep whatever the recycled holder last showed.
        if (getItem(position) != null) {
            EconomicEvent event = getItem(position);
            // Built per row because unit and scale differ from event to event.
            EconomicEventValueStringParser stringParser =
                    new EconomicEventValueStringParser(event.getUnit(),
                            event.getScale(),
                            decimalFormat);

            // The start date is turned into a long of epoch milliseconds, the form that Date(long)
            // expects.
            Date date = new Date(Long.valueOf(event.getStartDate()));

            bindTextWithFlag(viewHolder.titleView, event.getName(), event.getCountryCode());
            viewHolder.timeView.setText(dateFormatter.format(date, getTimeFormat()));
            viewHolder.periodView.setText(event.getPeriod());
            viewHolder.previousValueView.setText(stringParser.parse(event.getPreviousValue()));
            viewHolder.estimateValueView.setText(stringParser.parse(event.getExpectedValue()));
            viewHolder.actualValueView.setText(stringParser.parse(event.getActualValue()));

            // Events whose unit is exactly "Hours" are coloured by applyTextColor from the raw
            // value; every other unit uses applyParsedTextColor. The same raw value is passed in
            // both branches.
            if (!StringUtils.isEqualSequence(event.getUnit(), "Hours")) {
                applyParsedTextColor(viewHolder.previousValueView, event.getPreviousValue());
                applyParsedTextColor(viewHolder.estimateValueView, event.getExpectedValue());
                applyParsedTextColor(viewHolder.actualValueView, event.getActualValue());
            } else {
                applyTextColor(viewHolder.previousValueView, event.getPreviousValue());
                applyTextColor(viewHolder.estimateValueView, event.getExpectedValue());
                applyTextColor(viewHolder.actualValueView, event.getActualValue());
            }
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        MacroeconomicEventProgressViewHolder viewHolder = (MacroeconomicEventProgressViewHolder) holder;
        // The fragment's metaDataUpdater sets this flag once the reported page reaches the page
        // count, for example page 3 of 3, which hides the spinner for good.
        boolean endOfPages = isEndOfPages();
        viewHolder.progressContainer.setVisibility(endOfPages ? View.GONE : View.VISIBLE);
    }


    public class MacroeconomicEventDataViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;
        TextView periodView;
        TextView previousValueView;
        TextView estimateValueView;
        TextView actualValueView;

        public MacroeconomicEventDataViewHolder(View itemView) {
            super(itemView);
            titleView =
                    (TextView) itemView.findViewById(R.id.macroeconomic_event_title);
            timeView = (TextView) itemView.findViewById(R.id.macroeconomic_event_time);
            periodView =
                    (TextView) itemView.findViewById(R.id.macroeconomic_event_period_value);
            previousValueView =
                    (TextView) itemView.findViewById(R.id.macroeconomic_event_previous_value);
            estimateValueView =
                    (TextView) itemView.findViewById(R.id.macroeconomic_event_estimate_value);
            actualValueView =
                    (TextView) itemView.findViewById(R.id.macroeconomic_event_actual_value);
            // getAdapterPosition is read when the click happens, so the position stays correct
            // after rows move; the current connection state is passed along with it.
            InstrumentationCallbacks.setOnClickListenerCalled(itemView.findViewById(R.id.add_event_menu_icon), view ->
                            handleItemClick(getAdapterPosition(),
                                    connectionManager.isNetworkConnected()
                            )
            );
        }


    }

    /**
     * Holds only the spinner container that bindFooterViewHolder shows or hides.
     */
    public class MacroeconomicEventProgressViewHolder extends RecyclerView.ViewHolder {

        View progressContainer;

        public MacroeconomicEventProgressViewHolder(View itemView) {
            super(itemView);
            progressContainer = itemView.findViewById(R.id.progress_container);
        }
    }

}
