/*
 * Reports whether a character sequence is null or has zero length.
 */
package com.ig.lightstreamer.utils;

import androidx.annotation.Nullable;

public class StringUtils {
    public static boolean isEmpty(@Nullable CharSequence aString) {
        return aString == null || aString.length() == 0;
    }
}
