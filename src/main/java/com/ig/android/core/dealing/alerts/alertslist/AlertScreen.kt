package com.ig.android.core.dealing.alerts.alertslist

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.AlertStatus

/**
 * One tab of the alerts screen: its title and the factory of its page.
 */
enum class AlertScreen(@StringRes val titleId: Int, val status: AlertStatus) {
    ACTIVE(R.string.alerts_filter_active, AlertStatus.UNTRIGGERED),
    TRIGGERED(R.string.alerts_filter_triggered, AlertStatus.TRIGGERED);

    val fragment: () -> Fragment = { AlertsListFragment.newInstance(status) }
}
