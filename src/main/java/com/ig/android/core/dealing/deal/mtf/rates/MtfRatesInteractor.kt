/*
 * Resolves the deal's MTF epic to its reference instrument and turns that into a live stream of
 * Mtf rates. A single fetch of the reference snapshot yields an Instrument adapter and a starting
 * RatesSnapshot, and InstrumentsRepository.mtfRates combines the two into a Flowable. The
 * resulting Single is wrapped in ConnectionAwareCachedRequest, which hands it to subscribers as
 * Events tied to network state.
 */
package com.ig.android.core.dealing.deal.mtf.rates

import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.deal.mtf.di.EpicValue
import com.ig.android.core.dealing.deal.mtf.di.MtfEpicValue
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import javax.inject.Inject

/**
 * Provides rate data for current Mtf epic.
 */
@DealScope
class MtfRatesInteractor @Inject constructor(
    private val instrumentsRepository: InstrumentsRepository,
    private val referenceInstrumentSnapshotRepository: ReferenceInstrumentSnapshotRepository,
    networkConnectionObserver: NetworkConnectionObserver,
    @EpicValue private val epic: MtfEpicValue
) {

    /**
     * loadRates is called once, at construction, so the epic is fixed for the whole lifetime of
     * this interactor.
     */
    private val rates = ConnectionAwareCachedRequest(
        networkConnectionObserver,
        loadRates(epic)
    )

    /**
     * Get [Rates] for current instrument in an observable which caches data from server
     * and reflects any changes in network status.
     */
    fun getRates(): Observable<Event<Flowable<Rates.Mtf>>> = rates.observeEvents()

    /**
     * The outer Single completes once the snapshot fetch returns, and its value is the Flowable of
     * updates. A fetch error therefore ends the Single, while price updates arrive on the inner
     * stream.
     */
    private fun loadRates(value: MtfEpicValue): Single<Flowable<Rates.Mtf>> {
        return referenceInstrumentSnapshotRepository.fetchInstrument(value).map { referenceInstrument ->
            instrumentsRepository.mtfRates(
                instrument(
                    referenceInstrument.snapshot.decimalPlacesFactor,
                    referenceInstrument.snapshot.scalingFactor,
                    referenceInstrument.referenceEpic
                ),
                toRatesSnapshot(referenceInstrument.snapshot)
            )
        }
    }

    /**
     * Builds a minimal, non-tradeable Instrument for the reference epic. A null scaling factor
     * from the snapshot falls back to ONE, so the value 1 is used.
     */
    private fun instrument(decimalPlaces: Int, scaling: BigDecimal?, epicName: String): Instrument = object : Instrument {
        override fun isTradeable() = false
        override val scalingFactor: BigDecimal = scaling ?: ONE
        override val decimalPlacesFactor = decimalPlaces
        override val epic = epicName
        override val viewPermission = ""
    }

    /**
     * Carries the snapshot's preformatted mid, high, low and change strings into the RatesSnapshot
     * shape that mtfRates accepts, without reformatting them.
     */
    private fun toRatesSnapshot(snapshot: ReferenceInstrumentSnapshot) = object : RatesSnapshot {
        override val displayName: String? = snapshot.midFormatted
        override val lastTraded: String? = snapshot.highFormatted
        override val spreadText: String? = snapshot.lowFormatted
        override val netChange: String? = snapshot.netChange
        override val percentageChange: String? = snapshot.percentageChange
    }
}
