/*
 * Maps a Feature to the InternetMonitorFlag matching its upper-cased name, returning null for
 * unknown or missing names.
 */
package com.ig.android.core.session.data

import com.ig.core.session.data.Feature
import java.util.Locale

fun Feature.toInternetMonitorFlag() = try {
    InternetMonitorFlag.valueOf(name?.toUpperCase(Locale.UK) ?: "")
} catch (exception: Exception) {
    null
}
