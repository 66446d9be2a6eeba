/*
 * Builds a contact message. When the sales number is empty by StringUtils.isEmpty, the fallback
 * string resource is returned as is; otherwise the sales-number resource is formatted with the
 * number as its argument.
 */
package com.ig.legacy.android.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.ig.utils.StringUtils;

public final class ContactHelpdeskMessageFormatter {

    public static String getMessage(@NonNull Context context, @StringRes int salesNumberMessage, String salesNumber, @StringRes int nullMessage) {
        return StringUtils.isEmpty(salesNumber) ? context.getString(nullMessage) : context.getString(salesNumberMessage, salesNumber);
    }
}
