/*
 * Adapts one NotificationsSettings store to both the dealing and the account settings interfaces,
 * so both read and write the same enabled flag.
 */
package com.ig.android.core.app.notifications

import com.ig.android.core.dealing.DealingNotificationsSettings
import com.zenmeria.android.accounts.settings.AccountNotificationsSettings
import com.zenmeria.android.notifications.NotificationsSettings
import io.reactivex.Observable
import javax.inject.Inject

internal class NotificationsSettingsImp @Inject constructor(
    private val notificationsSettings: NotificationsSettings
) : DealingNotificationsSettings, AccountNotificationsSettings {

    override fun enabled(): Boolean = notificationsSettings.isEnabled()

    override fun setEnabled(enabled: Boolean) = notificationsSettings.setEnabled(enabled)

    /**
     * Created once at construction, so every caller gets the same Observable from observeEnabled.
     */
    override val notificationsEnabled: Observable<Boolean> =
            notificationsSettings.observeEnabled()

    /**
     * Writes the same flag as setEnabled.
     */
    override fun setNotificationsEnabled(enabled: Boolean) = notificationsSettings.setEnabled(enabled)
}
