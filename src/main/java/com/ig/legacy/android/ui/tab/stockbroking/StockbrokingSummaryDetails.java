/*
 * Table of key and value rows for the stockbroking order summary. Each row is a KeyValuePair whose
 * key goes through a COLON-mode SymbolAppendParser and whose value takes the table's current
 * gravity, right by default.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;

import com.ig.legacy.android.ui.framework.parser.SymbolAppendParser;
import com.ig.legacy.android.view.KeyValuePair;
import com.ig.utils.StringUtils;

/**
 * Used in stockbroking order summary screen
 */
public class StockbrokingSummaryDetails extends TableLayout {

    private final SymbolAppendParser symbolParser = new SymbolAppendParser(getResources(), SymbolAppendParser.Mode.COLON);
    private int valueGravity = Gravity.RIGHT;

    public StockbrokingSummaryDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyValuePair addRowFromResource(int keyStringId, String valueString) {
        return addRow(-1, getResources().getString(keyStringId), valueString);
    }

    /**
     * An index of -1, as passed by addRowFromResource and addRowAtEnd, appends the row. An empty
     * key leaves the key view unset and skips the parser.
     */
    public KeyValuePair addRow(int index, String key, String valueString) {
        KeyValuePair details = new KeyValuePair(getContext());
        if (!StringUtils.isEmpty(key)) {
            key = symbolParser.parse(key);
            details.setKeyViewText(key);
        }
        details.setValueViewText(valueString);
        details.getValueView().setGravity(valueGravity);
        if (index > 0) {
            addView(details, index);
        } else {
            addView(details);
        }
        return details;
    }

    public KeyValuePair addRowAtEnd(String key, String valueString) {
        return addRow(-1, key, valueString);
    }

    /**
     * A one-way switch: after it runs, existing rows and, through valueGravity, every row added
     * later align values left, and a repeat call does nothing. Every child is cast to
     * KeyValuePair, so the table must hold only such rows.
     */
    public void alignValuesLeft() {
        if (valueGravity != Gravity.LEFT) {
            valueGravity = Gravity.LEFT;
            for (int i = 0; i < getChildCount(); i++) {
                ((KeyValuePair) getChildAt(i)).getValueView().setGravity(valueGravity);
            }
        }
    }
}
