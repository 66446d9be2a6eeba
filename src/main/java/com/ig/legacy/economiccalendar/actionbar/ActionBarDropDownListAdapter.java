/*
 * Base list adapter for an action-bar spinner, where subclasses turn each item into a title string
 * and a name string and the adapter lays them out. The closed spinner shows the title with the
 * name as a subtitle, using a recycled view that carries a tag. Each open drop-down row shows only
 * the name. Both paths read items through getItemOrFirst, so a position past the end falls back to
 * the first item.
 */
package com.ig.legacy.economiccalendar.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ig.legacy.R;

import java.util.List;

abstract class ActionBarDropDownListAdapter<T> extends ArrayAdapter<T> {

    private final LayoutInflater inflater;

    ActionBarDropDownListAdapter(Context context, List<T> items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only the upper end is clamped: with three items, position 5 returns item 0, while positions
     * 0 to 2 return their own items.
     */
    private T getItemOrFirst(int position) {
        T item;
        if (position >= getCount()) {
            item = getItem(0);
        } else {
            item = getItem(position);
        }
        return item;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so convertView is never reused for drop-down
        // rows.
        View v = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
        TextView textView = (TextView) v.findViewById(R.id.spinner_title_text);
        T item = getItemOrFirst(position);
        textView.setText(getItemName(item));
        return v;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItemOrFirst(position);

        View v;

        // A holder is built only when no recycled view is given, which saves the two findViewById
        // lookups on later calls.
        if (convertView == null) {
            View tempView = inflater.inflate(R.layout.spinner_widget_with_subtitle, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = tempView.findViewById(R.id.spinner_dropdown_title);
            viewHolder.subtitle = tempView.findViewById(R.id.spinner_dropdown_subtitle);

            tempView.setTag(viewHolder);
            v = tempView;
        } else {
            v = convertView;
        }

        // A passed-in convertView must carry a ViewHolder tag, as views built in the branch above
        // do, or this cast fails.
        ViewHolder holder = (ViewHolder) v.getTag();

        String title = getTitle(item);
        holder.title.setText(title);

        String name = getItemName(item);
        holder.subtitle.setText(name);

        return v;
    }

    protected abstract String getTitle(T item);

    protected abstract String getItemName(T item);

    private static class ViewHolder {
        private TextView title;
        private TextView subtitle;
    }
}
