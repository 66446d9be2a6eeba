/*
 * A GenericTextView for String values; each constructor mirrors a standard view constructor and
 * hands the superclass a new DefaultStringParser.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ig.legacy.android.model.parser.DefaultStringParser;

public class UpdatableTextView extends GenericTextView<String> {

    public UpdatableTextView(Context context) {
        super(context, new DefaultStringParser());
    }

    public UpdatableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, new DefaultStringParser());
    }

    public UpdatableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, new DefaultStringParser());
    }
}
