/*
 * Stores the push notifications enabled flag in shared preferences and exposes it both as a value
 * and as an observable. The observable emits the current value on subscribe and again each time
 * that key changes. The flag reads as true when it has never been set.
 */
package com.zenmeria.android.notifications

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Cancellable
import javax.inject.Inject

private const val PREFS_PUSH_NOTIFICATIONS_ENABLED = "push_notifications_enabled"

class NotificationsSettings @Inject constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * Cold observable: each subscriber gets its own listener, which is unregistered when that
     * subscription is disposed.
     */
    private val enabledObservable =
            Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
                val listener =
                        SharedPreferences.OnSharedPreferenceChangeListener { _: SharedPreferences,
                                                                             key: String ->
                            if (key == PREFS_PUSH_NOTIFICATIONS_ENABLED) {
                                emitter.onNext(isEnabled())
                            }
                        }

                // Set before the listener is registered, so disposal always removes it.
                emitter.setCancellable(Cancellable {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                })
                // Emit the current value on initial subscription
                emitter.onNext(isEnabled())
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            })

    fun setEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(PREFS_PUSH_NOTIFICATIONS_ENABLED, enabled).apply()
    }

    fun isEnabled() = sharedPreferences.getBoolean(PREFS_PUSH_NOTIFICATIONS_ENABLED, true)

    fun observeEnabled(): Observable<Boolean> = enabledObservable

}
