/*
 * ArrayAdapter whose items are displayed as text produced by a StringParser. The update method
 * replaces the whole item list. Both getView and getDropDownView let the base adapter build or
 * reuse the row, then overwrite its text with the parsed item.
 */
package com.ig.legacy.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.utils.Validate;

import java.util.List;

public class StringParsingAdapter<T> extends UpdatableArrayAdapter<T, List<T>> {

	private StringParser<T> parser;

	public StringParsingAdapter(Context context,  int resource,  int textViewResourceId, StringParser<T> parser) {
		super(context, resource, textViewResourceId);
		setParser(parser);
	}

	/**
	 * Validated here so getItemText can call the parser without a null check.
	 */
	private void setParser(StringParser<T> parser) {
		Validate.notNull(parser);
		this.parser = parser;
	}

	protected String getItemText(int position) {
		return parser.parse(getItem(position));
	}

	/**
	 * A row that is not a TextView keeps whatever the base adapter put in it. Subclasses override
	 * this method to target a child view instead.
	 */
	protected void bindItemView(int position, View view) {
		if (view != null && view instanceof TextView) {
			((TextView) view).setText(getItemText(position));
		}
	}

	@Override
	public void update(List<T> data, DisplaySettings settings) {
		// Clearing first makes the adapter mirror data exactly. A null list throws after the
		// clear, leaving the adapter empty.
		this.clear();
		for (T elm : data) {
			this.add(elm);
		}
	}

	@Override
	public View getDropDownView(int position, View convertView,
								ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		bindItemView(position, view);

		return view;
	}
	
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		bindItemView(position, view);

		return view;
	}
}
