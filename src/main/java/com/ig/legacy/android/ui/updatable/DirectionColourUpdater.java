/*
 * Sets a TextView's text colour from deal direction. The colour is read through theme attributes
 * so it follows the view's theme: buyColor for BUY, sellColor for SELL and the primary text colour
 * otherwise.
 */
package com.ig.legacy.android.ui.updatable;

import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.ig.android.core.base.ContextExtensions;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;

public class DirectionColourUpdater {

    private final TextView textView;

    public DirectionColourUpdater(TextView textView) {
        this.textView = textView;
    }

    /**
     * Looks up which colour resource the context's theme assigns to the chosen attribute;
     * updateColour then turns that id into a colour value. A null direction throws
     * NullPointerException from the switch.
     */
    @ColorRes
    private int resolveColorAttr(DealDirection direction) {
        int colorAttr;
        switch (direction) {
            case BUY:
                colorAttr = R.attr.buyColor;
                break;
            case SELL:
                colorAttr = R.attr.sellColor;
                break;
            default:
                colorAttr = android.R.attr.textColorPrimary;
                break;
        }

        return ContextExtensions.getResourceIdFromAttribute(textView.getContext(), colorAttr);
    }

    public void updateColour(DealDirection direction) {
        int colorId = resolveColorAttr(direction);
        int colorResolved = ContextCompat.getColor(textView.getContext(), colorId);
        textView.setTextColor(colorResolved);
    }
}
