/*
 * Lists the special site ids and parses "lang_COUNTRY" text into a Locale.
 */
@file:JvmName("LocaleProviderKt")

package com.ig.android.core.base.locale

import timber.log.Timber
import java.util.Locale

val specialSiteIds = listOf("igm", "igi", "mti", "igs", "isa", "mtm", "inv")

fun String.toLocale(): Locale? {
    if (isEmpty()) {
        return Locale("", "")
    }

    // Text like "en" has no index 1, so the error is logged and null returned.
    return try {
        val localeArray = split("_")
        Locale(localeArray[0], localeArray[1])
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
