/*
 * A table row inflated from a layout holding a key label, an updatable value view and an asterisk
 * marker, with chainable setters for font and asterisk visibility and direct setters for both
 * texts.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ig.legacy.R;

public class KeyValuePair extends TableRow {

    private final TextView keyView;
    private final UpdatableTextView valueView;
    private final View asteriskView;

    /**
     * The layout must contain key_view, value_view as an UpdatableTextView, and asterisk_view; the
     * casts fail otherwise.
     */
    public KeyValuePair(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_key_value_pair, this);
        keyView = (TextView)findViewById(R.id.key_view);
        valueView = (UpdatableTextView)findViewById(R.id.value_view);
        asteriskView = findViewById(R.id.asterisk_view);
    }

    /**
     * The same sans-serif-medium typeface goes to key and value but not the asterisk; returning
     * this allows chaining.
     */
    public KeyValuePair useMediumFont() {
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        keyView.setTypeface(typeface);
        valueView.setTypeface(typeface);

        return this;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, and returns this for chaining.
     */
    public KeyValuePair setAsteriskVisibility(int visibility) {
        asteriskView.setVisibility(visibility);
        return this;
    }

    public UpdatableTextView getValueView() {
        return valueView;
    }

    public void setKeyViewText(String text) {
        keyView.setText(text);
    }

    public void setValueViewText(String text) {
        valueView.setText(text);
    }
}
