/*
 * Text view that forces all of its text to upper case before display.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ig.utils.StringUtils;

public class AllCapsTextViewNotScalable extends AppCompatTextView {

    public AllCapsTextViewNotScalable(Context context) {
        super(context);
    }

    public AllCapsTextViewNotScalable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllCapsTextViewNotScalable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The text is turned into a plain String before upper-casing, so any spans are dropped.
     * toUpperCase follows the default locale.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        String inputText = StringUtils.asString(text).toUpperCase();
        super.setText(inputText, type);
    }
}
