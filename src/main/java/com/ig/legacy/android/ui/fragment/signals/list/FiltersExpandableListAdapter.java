/*
 * Adapts group names, and a map from each name to its filter items, for an expandable list. A
 * group is found by its position in groupNames, and its children by that name in the map. Row
 * views are reused from convertView when one is given and inflated otherwise.
 */
package com.ig.legacy.android.ui.fragment.signals.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;

import java.util.List;
import java.util.Map;

/**
 * The filter groups of the signals drawer (markets, sources, durations), each child a checkable
 * row showing whether its filter is on.
 */
public class FiltersExpandableListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<String> groupNames;
    /**
     * Every group name needs a key here; a missing one makes getChildrenCount and getChild throw a
     * NullPointerException.
     */
    private final Map<String, List<FilterItem>> children;

    public FiltersExpandableListAdapter(Context context, List<String> groupNames, Map<String, List<FilterItem>> children) {
        this.inflater = LayoutInflater.from(context);
        this.groupNames = groupNames;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, so child ids repeat across groups, e.g. 0 in each; hasStableIds
     * returning false keeps the list from relying on them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.list_item_signal_filter_group, parent, false));
        view.setText(groupNames.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A reused view is cast as it is, so it must come from the filter row layout.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : inflater.inflate(R.layout.list_item_signal_filter, parent, false));
        FilterItem item = (FilterItem) getChild(groupPosition, childPosition);
        view.setText(item.getDisplayValue());
        // Only a Boolean TRUE checks the row; a null status shows unchecked.
        view.setChecked(Boolean.TRUE.equals(item.getCheckedStatus()));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the expandable list to deliver taps on them to its child
        // click listener.
        return true;
    }
}
