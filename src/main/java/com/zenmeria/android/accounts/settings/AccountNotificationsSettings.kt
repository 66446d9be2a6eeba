/*
 * Contract for reading and writing an on/off flag for account notifications.
 */
package com.zenmeria.android.accounts.settings

interface AccountNotificationsSettings {
    fun setEnabled(enabled: Boolean)

    fun enabled(): Boolean
}
