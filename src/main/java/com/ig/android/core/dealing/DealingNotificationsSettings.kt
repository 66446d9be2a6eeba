/*
 * Exposes whether dealing notifications are enabled as a stream, and lets callers change that
 * setting.
 */
package com.ig.android.core.dealing

import io.reactivex.Observable

interface DealingNotificationsSettings {

    val notificationsEnabled: Observable<Boolean>

    fun setNotificationsEnabled(enabled: Boolean)
}
