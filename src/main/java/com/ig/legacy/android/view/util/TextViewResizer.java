/*
 * Shrinks a TextView's font one pixel at a time until the measured text fits a given width or the
 * minimum size is reached. The constructor takes the view's current size as the requested size,
 * sets a minimum of 8sp, and centres the text vertically. Each fitText() call starts again from
 * the requested size, and it notifies the listener only when the final size is smaller than the
 * size before the call.
 */
package com.ig.legacy.android.view.util;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ig.utils.StringUtils;

public final class TextViewResizer {

    private TextView textView;

    private float minimumTextSize = 0f;
    private float requestedTextSize;
    private boolean shrinkOnSingleLine = true;

    private TextSizeListener textSizeListener;

    public TextViewResizer(final TextView aTextView) {
        textView = aTextView;

        requestedTextSize = textView.getTextSize();

        // The 8sp minimum is converted to pixels here, because the sizes are later compared with
        // getTextSize(), which is in pixels.
        minimumTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, textView.getContext().getResources().getDisplayMetrics());

        setVerticalGravityToCenter(textView);
    }

    private float measureTextWidth(final String text, final boolean addASpace) {
        String textAndSpace = text;
        if (!addASpace) {
            textAndSpace = StringUtils.concat(textAndSpace, " ");
        }
        return textView.getPaint().measureText(textAndSpace);
    }

    private void setVerticalGravityToCenter(final TextView textView) {
        int currentGravity = textView.getGravity();
        // This clears only the vertical gravity bits, so the existing horizontal gravity is kept.
        currentGravity &= ~Gravity.VERTICAL_GRAVITY_MASK;
        currentGravity |= Gravity.CENTER_VERTICAL;
        textView.setGravity(currentGravity);
    }

    /**
     * Restores the requested size without fitting it, then asks the view to lay out and redraw.
     */
    public void refresh() {
        resetTextSize();
        textView.requestLayout();
        textView.invalidate();
    }

    public void fitText(final int availableWidth) {

        final float oldTextSize = textView.getTextSize();
        resetTextSize();
        final String text = textView.getText().toString();

        // A minimum or requested size of zero or less turns shrinking off.
        if (minimumTextSize > 0 && requestedTextSize > 0) {
            float textWidth = measureTextWidth(text, shrinkOnSingleLine);
            if (shrinkOnSingleLine) {
                // The measured width is padded by 25%. For example, text measuring 160px counts as
                // 200px.
                textWidth *= 1.25f;
            }

            int availableTextWidth = availableWidth;
            // With an available width of 200 and padding of 10 on each side, the text must fit in
            // 180.
            availableTextWidth -= textView.getPaddingLeft() + textView.getPaddingRight();

            while (textWidth > availableTextWidth && textView.getTextSize() > minimumTextSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 1f);
                textWidth = textView.getPaint().measureText(text);
                if (shrinkOnSingleLine) {
                    textWidth *= 1.25f;
                }
            }
        }

        // oldTextSize is read before the reset, so a text that was already shrunk to this same
        // size does not trigger the listener again.
        if (textSizeListener != null && oldTextSize > textView.getTextSize()) {
            textSizeListener.onTextSizeChanged(textView.getTextSize());
        }
    }

    public void resetTextSize() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, requestedTextSize);
    }

    public void setMinimumTextSize(final float minimumTextSize) {
        // The argument is in sp and is stored in pixels.
        this.minimumTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minimumTextSize, textView.getResources().getDisplayMetrics());
    }

    public void setRequestedTextSize(final float requestedTextSize) {
        // The value is stored as given and later applied as pixels by resetTextSize().
        this.requestedTextSize = requestedTextSize;
    }

    public void setShrinkOnSingleLine(final boolean shrinkOnSingleLine) {
        this.shrinkOnSingleLine = shrinkOnSingleLine;
    }

    public void setTextSizeChangedListener(final TextSizeListener listener) {
        textSizeListener = listener;
    }

    public interface TextSizeListener {
        void onTextSizeChanged(float textSize);
    }
}
