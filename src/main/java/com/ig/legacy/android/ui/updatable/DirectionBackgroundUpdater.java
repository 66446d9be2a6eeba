/*
 * Paints a TextView's background by deal direction: the positive background colour for BUY, the
 * negative one for SELL, and transparent for any other direction.
 */
package com.ig.legacy.android.ui.updatable;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.TargetedUpdater;

public class DirectionBackgroundUpdater extends TargetedUpdater<TextView, DealDirection> {

    public DirectionBackgroundUpdater(TextView target) {
        super(target);
    }

    /**
     * Returns a colour resource id, which update resolves to an actual colour through the view's
     * context. A null direction throws NullPointerException from the switch.
     */
    private int getBackgroundColorRes(DealDirection direction) {
        switch (direction) {
            case BUY:
                return R.color.deprecated_change_positive_background;
            case SELL:
                return R.color.deprecated_change_negative_background;
            default:
                return android.R.color.transparent;
        }
    }

    @Override
    public void update(DealDirection direction, DisplaySettings displaySettings) {
        getTarget().setBackgroundColor(ContextCompat.getColor(getTarget().getContext(), getBackgroundColorRes(direction)));
    }
}
