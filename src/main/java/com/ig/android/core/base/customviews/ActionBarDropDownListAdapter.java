/*
 * Abstract ArrayAdapter for an action-bar spinner, where subclasses supply the title and subtitle
 * of each item. The collapsed view is drawn as a title-with-subtitle toolbar row, and each
 * dropdown entry as a title-only row. Both views look up items through getSafeItem.
 */
package com.ig.android.core.base.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.base.R;

import java.util.List;

public abstract class ActionBarDropDownListAdapter<T> extends ArrayAdapter<T> {

  private final LayoutInflater inflater;

  public ActionBarDropDownListAdapter(Context context, List<T> listItems) {
    // The layout passed to super is never used for drawing, because both view methods inflate
    // their own layouts.
    super(context, android.R.layout.simple_dropdown_item_1line, listItems);
    inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  protected abstract String getTitle(T pair);

  protected abstract String getSubtitle(T pair);

  private T getSafeItem(int position) {
    // Positions at or past the count fall back to the first item; for example, with 3 items,
    // position 5 yields item 0.
    if (position < getCount()) {
      return getItem(position);
    } else {
      return getItem(0);
    }
  }

  @Override
  public View getDropDownView(int position, final @Nullable View convertView, @NonNull ViewGroup parent) {
    // Inflates a new row on every call and ignores convertView, unlike getView.
    View view = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);

    TextView text = view.findViewById(R.id.spinner_title_text);
    T item = getSafeItem(position);
    text.setText(getTitle(item));

    return view;
  }

  @Override
  @NonNull
  public View getView(int position, final @Nullable View convertView, @NonNull ViewGroup parent) {
    T pair = getSafeItem(position);
    View row = convertView;
    ViewHolder holder;

    // On a row's first use, its two TextViews are cached in a ViewHolder tag, so recycled rows
    // skip findViewById.
    if (row == null) {
      holder = new ViewHolder();
      row = inflater.inflate(R.layout.toolbar_title_with_subtitle, parent, false);

      holder.titleView = row.findViewById(R.id.toolbarTitle);
      holder.subtitleView = row.findViewById(R.id.toolbarSubtitle);

      row.setTag(holder);
    } else {
      holder = (ViewHolder) row.getTag();
    }

    holder.titleView.setText(getTitle(pair));
    holder.subtitleView.setText(getSubtitle(pair));

    return row;
  }

  private static class ViewHolder {
    private TextView titleView;
    private TextView subtitleView;
  }
}
