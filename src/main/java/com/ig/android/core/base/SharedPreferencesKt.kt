/*
 * Turns one SharedPreferences key into a live Rx stream of its value, and collects every entry
 * that reads as a Boolean into a map.
 */
package com.ig.android.core.base

import android.content.SharedPreferences
import io.reactivex.Observable

fun <T> SharedPreferences.preferenceChangesWithCache(preferenceKey: String, storedValue: () -> T): Observable<T> {
    return Observable.create { emitter ->
        val sharedPrefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == preferenceKey) {
                emitter.onNext(storedValue())
            }
        }

        // The cancellable is set before any emission, so disposing always unregisters the
        // listener. The current value is emitted before registering, so a subscriber gets it at
        // once.
        emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(sharedPrefsListener) }
        emitter.onNext(storedValue())

        registerOnSharedPreferenceChangeListener(sharedPrefsListener)
    }
}

fun SharedPreferences.getAllAsBoolean(): Map<String, Boolean> {
    return all.keys
        .mapNotNull { key ->
            try {
                key to getBoolean(key, false)
            } catch (_: ClassCastException) {
                // in case the entry with the key is not a boolean
                null
            }
        }
        .toMap()
}
