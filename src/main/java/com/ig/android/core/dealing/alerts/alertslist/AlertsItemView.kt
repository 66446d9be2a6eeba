/*
 * Declares the row that AlertsListAdapterPresenter fills. It has plain setters for the texts and
 * visibility switches for the optional message, display period and delay. It also takes the
 * details click and the market status. setDisposable hands the row its live rate subscription so
 * that the row can end it later.
 */
package com.ig.android.core.dealing.alerts.alertslist

import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertMarketStatus
import io.reactivex.disposables.Disposable

/**
 * One row of the alerts list, filled by AlertsListAdapterPresenter.
 */
interface AlertsItemView {
    fun setAlertName(name: String)
    fun setMarketLevel(marketLevel: String)
    fun setCurrentMarketLevel(marketValue: String)
    fun setMessage(message: String)
    fun setMessageVisible(value: Boolean)
    fun setTimestamp(timestamp: String)
    fun setDisplayPeriod(period: String)
    fun setDisplayPeriodVisible(value: Boolean)
    fun setDelayTime(value: String)
    fun setDelayVisible(value: Boolean)
    fun bindDetailsClick(alertDetailsModel: AlertDetailsModel)
    fun setMarketStatus(marketStatus: AlertMarketStatus, resultStatus: Boolean)
    fun setDisposable(disposable: Disposable)
}
