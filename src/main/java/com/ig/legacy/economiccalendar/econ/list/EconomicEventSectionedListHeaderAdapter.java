/*
 * Builds sticky section headers for an event list by grouping adjacent items whose start dates
 * format to the same day text. Titles and section starts are computed once in the constructor from
 * the given items, so later changes to that list are not reflected. The header library uses
 * getHeaderId to decide where a section begins and onBindHeaderViewHolder to show its title.
 */
package com.ig.legacy.economiccalendar.econ.list;

import android.content.res.Resources;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.list.Event;
import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.utils.StringUtils;
import com.ig.utils.Validate;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Date;
import java.util.List;

/**
 * Adapter for list header
 *
 * {@link com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter}
 */

public class EconomicEventSectionedListHeaderAdapter implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * The format pattern comes from resources and is applied by dateFormatter to every event.
     */
    private final String dateFormat;
    private final int itemCount;
    private final DateFormatter dateFormatter;
    private SparseArray<String> headerTitles;
    private SparseIntArray sectionStarts;

    public EconomicEventSectionedListHeaderAdapter(@NonNull List<? extends Event> items, @NonNull Resources resources, DateFormatter dateFormatter) {
        Validate.notNull(items);
        Validate.notNull(resources);
        itemCount = items.size();
        dateFormat = resources.getString(R.string.macroeconomic_event_day_date_format);
        this.dateFormatter = dateFormatter;
        computeHeaders(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.economic_calendar_list_section, parent, false );
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the inflated layout
        // must be a TextView for onBindHeaderViewHolder's cast.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView) viewholder.itemView;
        textView.setText(headerTitles.get(position));
    }

    @Override
    public long getHeaderId(int position) {
        // Items in one section share the position of their section's first item as header id; a
        // position not computed here gets 0 from SparseIntArray.get.
        if (sectionStarts != null) {
            return sectionStarts.get(position);
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    private String formatDate(Event event) {
        Date eventDate = new Date(Long.valueOf(event.getStartDate()));
        return dateFormatter.format(eventDate, dateFormat);
    }

    private void computeHeaders(List<? extends Event> items) {
        SparseArray<String> headerTitles = new SparseArray<>();
        SparseIntArray sectionStarts = new SparseIntArray();

        int currentStartingPos = -1;
        String currentTitle = null;

        for(int position = 0; position < items.size(); position++) {
            String eventTitle = formatDate(items.get(position));
            // Only a change from the previous item's title starts a new section, so titles A, A,
            // B, A give starts 0, 0, 2, 3 and the second A forms its own section.
            if (!StringUtils.isEqualSequence(currentTitle, eventTitle)) {
                currentStartingPos = position;
                currentTitle = eventTitle;
            }
            headerTitles.put(position, currentTitle);
            sectionStarts.put(position, currentStartingPos);
        }
        this.headerTitles = headerTitles;
        this.sectionStarts = sectionStarts;
    }
}
