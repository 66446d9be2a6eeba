/*
 * Binds company earnings rows and a progress footer for the sectioned list base adapter, which
 * decides which positions are content and which is the footer. A content row shows the taxonomy
 * name with its country flag, the earnings period (quarter strings are reformatted) and the event
 * name. The footer spinner stays visible until the base adapter reports the end of pages.
 */
package com.ig.legacy.economiccalendar.econ.company;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.econ.company.event.CompanyEvent;
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarEventSectionedListFragmentAdapter;
import com.ig.utils.Validate;

import java.util.List;

public class CompanyEventSectionedListFragmentAdapter extends EconomicCalendarEventSectionedListFragmentAdapter<CompanyEvent> {

    public CompanyEventSectionedListFragmentAdapter(@NonNull Activity activity,
                                                    @NonNull List<CompanyEvent> companyEventList,
                                                    @NonNull Resources resources) {
        super(activity, resources, companyEventList);
        // The base constructor has already received the list by this point; this check rejects a
        // null list before the adapter is used.
        Validate.notNull(companyEventList);

        // RecyclerView throws if stable ids are changed after an observer is registered, so this
        // must happen before the adapter is attached.
        setHasStableIds(true);
    }

    /**
     * The input must be at least 5 characters long, or substring throws; null gives an empty
     * string. For example, "Q2 XY12" becomes "Q2 '12".
     */
    private String formatQuarterPeriod(String quarterInput) {

        // Keeps the first three characters, then an apostrophe and everything from index 5 on
        return quarterInput != null ?
                quarterInput.substring(0, 3) + "'" + quarterInput.substring(5, quarterInput.length()) : "";
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_company_earning_event, parent, false);
        return new CompanyEarningDataViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress_container, parent, false);
        return new CompanyEarningProgressViewHolder(view);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base class routes only content positions here, so the cast matches
        // createContentViewHolder.
        CompanyEarningDataViewHolder holder = (CompanyEarningDataViewHolder) viewHolder;

        if (getItem(position) != null) {
            CompanyEvent event = getItem(position);

            // Exclude any blank data.
            if (event.getTaxonomy().getName().length() == 0) {
                // A holder can be recycled, so its text is cleared before returning early.
                holder.titleView.setText("");
                holder.timeView.setText("");
                holder.descView.setText("");
                return;
            }

            // Title
            bindTextWithFlag(holder.titleView,
                    event.getTaxonomy().getName(),
                    event.getTaxonomy().getCountryCode());

            // Time
            if (event.getEarnings() != null && event.getEarnings().getEarningsPeriod() != null) {
                // The period is upper-cased before the "Q" test, so a lower-case "q" prefix is
                // reformatted too.
                String periodDate = event.getEarnings().getEarningsPeriod().toUpperCase();

                String formattedDate = periodDate.startsWith("Q") ?
                        formatQuarterPeriod(periodDate) :
                        periodDate;
                // When there is no earnings period, timeView is cleared below.
                holder.timeView.setText(formattedDate);
            } else {
                holder.timeView.setText("");
            }

            // Description
            holder.descView.setText(event.getName());
        }
    }

    /**
     * Called again whenever the data set is notified, so the spinner disappears on the next rebind
     * after the end of pages is set.
     */
    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompanyEarningProgressViewHolder holder = (CompanyEarningProgressViewHolder) viewHolder;

        boolean isEndOfPages = isEndOfPages();
        int visibility = isEndOfPages ? View.GONE : View.VISIBLE;
        holder.progressContainer.setVisibility(visibility);
    }

    /**
     * Looks up the progress container once when the holder is created, so rebinding does no view
     * search.
     */
    public static class CompanyEarningProgressViewHolder extends RecyclerView.ViewHolder {

        View progressContainer;

        public CompanyEarningProgressViewHolder(View view) {
            super(view);
            progressContainer = view.findViewById(R.id.progress_container);
        }
    }

    /**
     * Looks up the three text views once per holder; their ids must exist in the company earning
     * row layout.
     */
    public static class CompanyEarningDataViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;
        TextView descView;

        public CompanyEarningDataViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.company_earning_event_title);
            timeView = (TextView) view.findViewById(R.id.company_earning_event_time);
            descView = (TextView) view.findViewById(R.id.company_earning_event_desc);
        }
    }
}
