/*
 * Spinner adapter that writes each item's parsed text into the R.id.dropdown_item view of the
 * given layout for the closed spinner. The open list uses the platform's
 * simple_spinner_dropdown_item row.
 */
package com.ig.legacy.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ig.legacy.R;
import com.ig.legacy.android.model.parser.StringParser;

public class TitledSpinnerAdapter<T> extends StringParsingAdapter<T> {

    private final LayoutInflater layoutInflater;

    public TitledSpinnerAdapter(Context context, int resource, StringParser<T> parser) {
        super(context, resource, R.id.dropdown_item, parser);
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void bindItemView(int position, View view) {
        // Requires the row to contain a TextView with id dropdown_item. If it is missing,
        // findViewById returns null and setText throws.
        if (view != null) {
            ((TextView) view.findViewById(R.id.dropdown_item)).setText(getItemText(position));
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Builds the dropdown row here instead of in the base adapter, so bindItemView is not used
        // for it. A recycled row is reused as is. A fresh row is inflated only when convertView is
        // null, and the cast relies on that layout's root being a TextView.
        if (convertView == null) {
            convertView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        }
        ((TextView) convertView).setText(getItemText(position));
        return convertView;
    }
}
