/*
 * Finds option instrument types by substring after lower-casing; null gives false.
 */
package com.ig.android.core.dealing

fun String?.isOptionInstrumentType(): Boolean {
    return this?.toLowerCase()?.let { it.contains("option") || it.contains("opt_") } ?: false
}
