/*
 * Builds per-status lists of price alerts, each paired with a live rate stream for its instrument.
 * Every status query reads one connection-aware cached request of the repository's alerts, so they
 * share a single fetch, and refresh clears it for all of them. Every rate stream passes through
 * one transformer fed by statusSubject, so startLoading and stopLoading switch the rates of all
 * listed alerts together.
 */
package com.ig.android.core.dealing.alerts.interactor

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.base.eventMap
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.alerts.di.AlertsScope
import com.ig.android.core.dealing.alerts.gateway.AlertRepository
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection
import com.ig.android.core.dealing.alerts.model.AlertMarketStatus
import com.ig.android.core.dealing.alerts.model.AlertModel
import com.ig.android.core.dealing.alerts.model.AlertStatus
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.dealing.alerts.model.PriceAlert
import com.ig.android.core.dealing.alerts.model.toInstrument
import com.ig.android.core.dealing.alerts.model.toRatesSnapshot
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Rates
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@AlertsScope
internal class AlertsListInteractor @Inject constructor(
    repository: AlertRepository,
    networkConnectionObserver: NetworkConnectionObserver,
    private val instrumentsRepository: InstrumentsRepository,
    private val dateFormatProvider: DateFormatProvider
) {

    // Switches the rate streams of the listed alerts on and off
    private val statusSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * A single shared instance, so one emission on statusSubject reaches every rate stream built
     * below.
     */
    private val lifecycleSwitchTransformer =
        LifecycleSwitchTransformer<Rates>(statusSubject)

    private val alertsRequest = ConnectionAwareCachedRequest(
        networkConnectionObserver,
        repository.getAlerts()
    )

    /**
     * Keeps alerts whose API status name maps to the requested AlertStatus; with three cached
     * alerts of which two match, the event carries two AlertModels, each with its own rate stream.
     */
    fun getAlertsByStatus(status: AlertStatus): Observable<Event<List<AlertModel>>> {
        return alertsRequest
            .observeEvents()
            .eventMap { alerts: List<PriceAlert> ->
                alerts.asSequence()
                    .filter { AlertStatus.fromApiName(it.status) == status }
                    .map { alert ->
                        val instrument = alert.alertInstrument
                        // Details get dates formatted with the provider's date-time-with-seconds
                        // format, passed as a function reference.
                        AlertModel(
                            alertDetailsModel = AlertDetailsModel.fromPriceAlert(alert,
                                dateFormatProvider.dateTimeSeconds::format),
                            // Delayed instruments get plain rates, others start from the alert's snapshot
                            rates = if (instrument.delay > 0) {
                                instrumentsRepository.regularRates(alert.toInstrument())
                            } else {
                                instrumentsRepository.regularRates(
                                    alert.toInstrument(),
                                    alert.toRatesSnapshot()
                                )
                            }.compose(lifecycleSwitchTransformer)
                        )
                    }.toList()
            }
    }

    fun refresh() {
        // Clears the cache that every list from getAlertsByStatus reads.
        alertsRequest.clearCache()
    }

    fun startLoading() {
        // statusSubject is a BehaviorSubject starting at false, so rate streams subscribed after
        // this call still receive the latest switch state.
        statusSubject.onNext(true)
    }

    fun stopLoading() {
        statusSubject.onNext(false)
    }
}
