/*
 * Writes an AlertModel into an AlertsItemView in one pass. It then subscribes to the model's rate
 * stream on the main thread and hands the subscription to the view, which must dispose it. The
 * row's current level is the bid for a SELL-side alert and the offer otherwise.
 */
package com.ig.android.core.dealing.alerts.alertslist

import com.ig.core.android.commons.resources.StringResolver
import com.ig.android.core.base.format.DisplayPeriodFormatter
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.AlertModel
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.base.AccountType
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Fills one alerts list row from its AlertModel and keeps the row's current market level live
 * from the alert's rate stream.
 */
class AlertsListAdapterPresenter @Inject constructor(
    private val formatter: DisplayPeriodFormatter,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val resolver: StringResolver
) {

    fun bind(view: AlertsItemView, item: AlertModel) {
        val alert = item.alertDetailsModel
        view.setAlertName(alert.name)
        view.setMarketLevel("${alert.direction.toSign()} ${alert.marketLevel}")
        view.setMessage(alert.message)
        view.setMessageVisible(alert.message.isNotEmpty())
        view.setTimestamp(alert.timestamp)
        // The display period is not shown for Mtf accounts, as in the details dialog.
        val period = if (accountInfoProvider.accountType != AccountType.Mtf) formatter.format(alert.displayPeriod) else ""
        view.setDisplayPeriod(period)
        // Hidden whenever the period is empty, whether because the account is Mtf or because the
        // formatter returned an empty result.
        view.setDisplayPeriodVisible(period.isNotEmpty())
        view.setDelayVisible(alert.isDelayed)
        // The delay text is only set for delayed alerts. A reused row may therefore keep an older
        // value, but it stays hidden.
        if (alert.isDelayed) {
            view.setDelayTime(resolver.getFormattedString(R.string.alerts_delay_time, alert.delayTime))
        }
        view.setMarketStatus(alert.marketStatus, alert.editable)
        view.bindDetailsClick(alert)
        // An error is logged through Timber and ends the stream, which leaves the last shown level
        // in place.
        view.setDisposable(item.rates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rates ->
                val price = if (alert.priceSide == MarketPriceSide.SELL) rates.prices.bid else rates.prices.offer
                view.setCurrentMarketLevel(price.displayValue)
            }, Timber::e))
    }
}
