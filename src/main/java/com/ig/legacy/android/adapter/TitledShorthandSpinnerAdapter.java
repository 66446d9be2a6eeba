package com.ig.legacy.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ig.legacy.R;
import com.ig.legacy.android.model.parser.StringParser;

/**
 * Class adds additional string parsing to the existing class {@link TitledSpinnerAdapter}
 * It implements two string parsers (case when we need to display different titles in spinner
 * and in dropdownlist)
 */
public class TitledShorthandSpinnerAdapter<T> extends TitledSpinnerAdapter<T> {

	private final StringParser<T> shorthandParser;
	
	/**
	 * The main parser serves getItemText; the shorthand parser is only used when binding rows
	 * here.
	 */
	public TitledShorthandSpinnerAdapter(Context context, int resource, StringParser<T> parser, StringParser<T> shorthandParser) {
		super(context, resource, parser);
		this.shorthandParser = shorthandParser;

	}

	@Override
	protected void bindItemView(int position, View view) {
		if (view != null) {
			final TextView textViewDropDown = (TextView)view.findViewById(R.id.dropdown_item);
			T item = getItem(position);
			textViewDropDown.setText(shorthandParser.parse(item));
		}
	}
}
