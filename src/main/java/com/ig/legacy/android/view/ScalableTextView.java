/*
 * Shrinks its text to fit the width it is measured with, delegating the sizing to a
 * TextViewResizer bound to this view. Each measure pass resets the size, measures normally and
 * then fits; each text change asks the resizer to refresh first. Size limits and a size-change
 * listener are passed straight through to the resizer.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ig.legacy.android.view.util.TextViewResizer;

/**
 * <p>
 * A TextView that resize's it's text to fit within it's bounds.
 * </p>
 *
 */
public class ScalableTextView extends UpdatableTextView {
    private TextViewResizer resizer;

    public ScalableTextView(final Context context) {
        super(context);
        initResizer();
    }

    public ScalableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initResizer();
    }

    public ScalableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initResizer();
    }

    private void initResizer() {
        resizer = new TextViewResizer(this);
    }

    protected TextViewResizer getResizer() {
        return resizer;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Resetting first means each pass starts from the resizer's base size rather than a size
        // shrunk for earlier text; fitText then gets the spec's size whatever its mode.
        resizer.resetTextSize();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        resizer.fitText(childWidthSize);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // The first layout, with an old dimension of 0, skips this; later resizes pin the view to
        // the new w and h.
        if ((h != oldh && oldh != 0) || (w != oldw && oldw != 0)) {
            setHeight(h);
            setWidth(w);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMinimumTextSize(int minimumTextSize) {
        resizer.setMinimumTextSize(minimumTextSize);
    }

    public void setRequestedTextSize(float requestedTextSize) {
        resizer.setRequestedTextSize(requestedTextSize);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The resizer is not yet created when the super constructor sets the initial text
        if(resizer != null) {
            resizer.refresh();
        }
        super.setText(text, type);
    }

    public void setTextSizeChangedListener(TextViewResizer.TextSizeListener textSizeListener) {
        resizer.setTextSizeChangedListener(textSizeListener);
    }

}
