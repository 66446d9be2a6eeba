/*
 * Base edit text that takes its enabled and disabled text colours from theme attributes and
 * chooses one of two EditTextDrawable backgrounds depending on whether a top line is wanted.
 * applyStyle recomputes colours and background together, at construction and whenever hasTopLine
 * changes.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ig.android.core.base.ContextExtensions;
import com.ig.legacy.R;
import com.ig.legacy.android.drawables.EditTextDrawable;

public class PlainEditText extends AppCompatEditText {

    private int normalColor;

    private int disabledColor;

    /**
     * Defaults to true, so constructors install the top-line background.
     */
    private boolean hasTopLine = true;

    public PlainEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public PlainEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    private void updateTextColor() {
        // Reads isEnabled only when called, and only applyStyle calls it, so a later setEnabled
        // does not refresh the colour here.
        setTextColor(isEnabled() ? normalColor : disabledColor);
    }

    private void applyStyle() {
        normalColor = ContextCompat.getColor(getContext(), ContextExtensions.getResourceIdFromAttribute(getContext(), android.R.attr.textColorPrimary));
        disabledColor = ContextCompat.getColor(getContext(), ContextExtensions.getResourceIdFromAttribute(getContext(), R.attr.secondaryDisabledTextColor));
        updateTextColor();
        setBackgroundDrawable(hasTopLine ? EditTextDrawable.create(getContext()) : EditTextDrawable.createDefault(getContext()));
    }

    public void setHasTopLine(boolean hasTopLine) {
        // Re-runs the whole style, which also reapplies the text colour for the current enabled
        // state.
        this.hasTopLine = hasTopLine;
        applyStyle();
    }
}
