/*
 * When a tab is selected, clears the view's badge and acknowledges notifications. It then shows
 * the title only when allowed and when the title is neither null nor empty.
 */
package com.ig.android.core.dealing.alerts.alertslist

import javax.inject.Inject

class AlertsTabsPresenter @Inject constructor(private val alertsNotificationsChannel: AlertsNotificationsChannel) {

    fun onTabSelected(view: AlertsTabsView, title: String?, canShowTitle: Boolean) {
        view.also {
            it.resetBadge()
            alertsNotificationsChannel.acknowledge()
            if (canShowTitle && !title.isNullOrEmpty()) {
                view.showTitle(title ?: "")
            }
        }
    }
}
