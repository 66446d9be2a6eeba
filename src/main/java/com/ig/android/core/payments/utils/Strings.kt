/*
 * Character checks over a string that return false at the first letter-or-digit or digit mismatch;
 * an empty string returns true.
 */
package com.ig.android.core.payments.utils

internal fun String.isAllAlphanumerical(): Boolean {
    for (i in indices) {
        if (!Character.isLetterOrDigit(get(i)))
            return false
    }
    return true
}

internal fun String.isAllDigits(): Boolean {
    for (i in indices) {
        if (!Character.isDigit(get(i)))
            return false
    }
    return true
}
