/*
 * Base RecyclerView adapter, with footer support from FooterRecyclerViewAdapter, over a list of
 * calendar events of one type. Subclasses create and bind the rows. This class supplies item
 * access and positional ids. A click opens details through the hosting EconomicCalendarActivity,
 * or shows a no-connection dialog when offline. It also has helpers for text colour and country
 * flags.
 */
package com.ig.legacy.economiccalendar.econ.list;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ig.android.core.base.ContextExtensions;
import com.ig.android.core.base.ValueToColorParser;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.legacy.R;
import com.ig.legacy.economiccalendar.EconomicCalendarActivity;
import com.ig.legacy.economiccalendar.FooterRecyclerViewAdapter;
import com.ig.legacy.economiccalendar.list.Event;
import com.ig.legacy.economiccalendar.parsers.CountryIsoCodeToFlagResourceIdParser;
import com.ig.utils.Validate;

import java.util.List;

public abstract class EconomicCalendarEventSectionedListFragmentAdapter<T extends Event> extends FooterRecyclerViewAdapter
        implements EconCalendarEventClickListener {

    private final Resources resources;
    private final CountryIsoCodeToFlagResourceIdParser flagResourceIdParser;
    /**
     * Stored as passed rather than copied, so changes to the caller's list show up in getItem and
     * in the content item count.
     */
    private final List<T> items;
    private EconomicCalendarActivity activity;

    public EconomicCalendarEventSectionedListFragmentAdapter(@NonNull Activity activity, @NonNull Resources resources, List<T> items) {
        Validate.notNull(resources);
        this.resources = resources;
        this.flagResourceIdParser = new CountryIsoCodeToFlagResourceIdParser();
        this.items = items;
        // The cast means the adapter works only inside an EconomicCalendarActivity; any other
        // Activity throws ClassCastException here.
        this.activity = (EconomicCalendarActivity) activity;
    }

    private void showNoInternetDialog() {
        SingleActionDialogFragment.Companion
                .newInstance(
                        "no_internet_dialog",
                        resources.getString(R.string.error_no_internet_connection_title),
                        resources.getString(R.string.error_no_internet_connection_message),
                        resources.getString(R.string.ok)
                )
                .show(activity.getSupportFragmentManager());
    }

    public void handleItemClick(int position, boolean hasInternetConnection) {
        if (hasInternetConnection) {
            // position indexes items directly, so it must lie within the list or get throws
            // IndexOutOfBoundsException.
            activity.openEventDetails(items.get(position));
        } else {
            showNoInternetDialog();
        }
    }

    void applyTextColor(TextView view, String value) {
        // A null value leaves the current colour unchanged; any non-null value sets the theme's
        // primary text colour.
        if (value != null) view.setTextColor(ContextExtensions.getColorFromAttribute(view.getContext(), android.R.attr.textColorPrimary));
    }

    protected void bindTextWithFlag(TextView textView, String text, String countryName) {
        textView.setText(text);
        // The flag goes in the left slot; the zeros leave the other three compound drawables
        // empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(flagResourceIdParser.getFlagResourceId(countryName), 0, 0, 0);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list shifts.
        return position;
    }

    protected Resources getResources() {
        return resources;
    }

    void applyParsedTextColor(TextView view, String value) {
        // Null falls back to the primary text colour; otherwise ValueToColorParser picks a colour
        // from the value.
        view.setTextColor(value == null
                ? ContextExtensions.getColorFromAttribute(view.getContext(), android.R.attr.textColorPrimary)
                : ValueToColorParser.colorForValue(value, view.getContext()));
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    protected int getContentItemCount() {
        return items.size() ;
    }
}
