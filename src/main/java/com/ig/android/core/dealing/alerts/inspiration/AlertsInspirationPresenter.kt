/*
 * Drives the inspiration view from the notifications-enabled stream: enabled hides the settings
 * link and shows inspirations, and disabled does the reverse.
 */
package com.ig.android.core.dealing.alerts.inspiration

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingNotificationsSettings
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class AlertsInspirationPresenter @Inject constructor(
    private val notificationsSettings: DealingNotificationsSettings
) {

    private var view: AlertsInspirationView? = null
    /**
     * Starts as an already-disposed placeholder, so it is never null before the first attach.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attachView(view: AlertsInspirationView) {
        this.view = view
        // Each attach replaces the stored subscription, so attach and detach are expected to
        // alternate.
        observeNotifications()
    }

    fun detachView() {
        view = null
        disposable = RxUtils.disposeSafely(disposable)
    }

    fun onAlertsSettingsClicked() {
        view?.openAlertsSettings()
    }

    private fun observeNotifications() {
        // Equal repeated values are dropped, so the view changes only when the setting flips.
        disposable = notificationsSettings.notificationsEnabled
            .distinctUntilChanged()
            .subscribe {
                view?.let { view ->
                    view.setAlertsSettingsVisible(!it)
                    view.showInspirations(it)
                }
            }
    }
}
