package com.ig.legacy.updatable;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets the text of a TextView only when it differs from what the view already shows.
 */
public class LazyTextViewUpdater extends TargetedUpdater<TextView, String> {

    public LazyTextViewUpdater(TextView target) {
        super(target);
    }

    @Override
    public void update(String value, DisplaySettings settings) {
        if (!TextUtils.equals(getTarget().getText(), value)) {
            getTarget().setText(value);
        }
    }
}
