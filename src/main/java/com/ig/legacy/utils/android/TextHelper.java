package com.ig.legacy.utils.android;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins names into one line of text for a list row.
 */
public class TextHelper {

    public CharSequence formatList(List<String> items) {
        return TextUtils.join(", ", items);
    }
}
