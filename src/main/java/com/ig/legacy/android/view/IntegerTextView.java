/*
 * Fixes GenericTextView to Integer values, giving each constructor a fresh IntegerParser so
 * updates appear as that parser formats them unless a renderer is set.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ig.legacy.android.ui.framework.parser.IntegerParser;

public class IntegerTextView extends GenericTextView<Integer> {

    public IntegerTextView(Context context) {
        super(context, new IntegerParser());
    }

    public IntegerTextView(Context context, AttributeSet attrs) {
        super(context, attrs, new IntegerParser());
    }

    public IntegerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, new IntegerParser());
    }

}
