/*
 * Resolves each menu item's two resource ids to strings through the constructor's Context, filling
 * the base adapter's title and name slots.
 */
package com.ig.legacy.economiccalendar.actionbar;

import android.content.Context;

import java.util.List;

public class DropDownMenuAdapter<T extends ActionBarDropDownMenuItem> extends ActionBarDropDownListAdapter<T> {

    /**
     * Kept so that getItemName and getTitle can look up strings.
     */
    private final Context context;

    public DropDownMenuAdapter(Context context, List<T> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected String getItemName(T item) {
        return context.getString(item.getItemNameResId());
    }

    @Override
    protected String getTitle(T item) {
        return context.getString(item.getTitleResId());
    }
}
