/*
 * Turns a deal direction into its localised buy or sell label, read from string resources.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;

public class DirectionParser extends ResourceStringParser<DealDirection> {

    public DirectionParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(DealDirection direction) {
        int directionResourceId;

        // Directions other than BUY and SELL return an empty string. A null direction throws
        // NullPointerException, because a Java switch on an enum cannot take null.
        switch (direction) {
            case BUY:
                directionResourceId = R.string.buy;
                break;
            case SELL:
                directionResourceId = R.string.sell;
                break;
            default:
                return "";
        }
        return getString(directionResourceId);
    }
}
