/*
 * Loads the turbo instruments for a reference epic and direction, and gives each one a live rate
 * stream. fetchInstruments asks TurbosApi for the matching option type. It then turns every
 * instrument in the response into a TurboInstrument whose rates come from
 * InstrumentsRepository.mtfRates, seeded with Instrument and RatesSnapshot adapters built from
 * that response's snapshot data. The adapters are anonymous objects whose val properties are
 * assigned from the response when they are created.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.dealing.data.DEFAULT_SCALING_FACTOR
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.RatesSnapshot
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class TurbosRepository @Inject constructor(
    private val api: TurbosApi,
    private val instrumentsRepository: InstrumentsRepository
) {
    /**
     * An empty instruments list gives an empty list; the conversion runs each time the api Single
     * succeeds, building new TurboInstrument objects and rate streams.
     */
    fun fetchInstruments(referenceEpic: String, turbosDirection: TurbosDirection): Single<List<TurboInstrument>> =
        api.fetchInstruments(referenceEpic, turbosDirection.toOptionType())
            .map { results ->
                results.results.instruments.map { instrumentResponse ->
                    TurboInstrument(
                        instrumentResponse.id,
                        instrumentResponse.epic,
                        instrumentResponse.strikeLevel,
                        turbosDirection,
                        instrumentResponse.underlyingName,
                        instrumentsRepository.mtfRates(
                            instrumentResponse.toInstrument(),
                            instrumentResponse.toRatesSnapshot()
                        )
                    )
                }
            }

    /**
     * LONG requests CALL options and SHORT requests PUT; as a when expression over the enum it
     * must cover every entry, so a new direction will not compile until it is mapped here.
     */
    private fun TurbosDirection.toOptionType() = when (this) {
        TurbosDirection.LONG -> OptionType.CALL
        TurbosDirection.SHORT -> OptionType.PUT
    }

    private fun TurboInstrumentResponse.toInstrument() = object : Instrument {
        override val epic: String = this@toInstrument.epic
        // These adapters always report that the instrument is not tradeable.
        override fun isTradeable(): Boolean = false
        override val decimalPlacesFactor: Int = this@toInstrument.snapshotData.decimalPlacesFactor
        // A null scaling factor in the snapshot falls back to DEFAULT_SCALING_FACTOR.
        override val scalingFactor: BigDecimal = this@toInstrument.snapshotData.scalingFactor ?: DEFAULT_SCALING_FACTOR
        override val viewPermission: String
            get() = ""
    }

    private fun TurboInstrumentResponse.toRatesSnapshot() = object : RatesSnapshot {
        override val high = this@toRatesSnapshot.snapshotData.bid
        override val lastTradedTime = this@toRatesSnapshot.snapshotData.offer
        override val bid = this@toRatesSnapshot.snapshotData.bid
        // Bid, offer, offer size and both decimal counts are taken directly from snapshotData.
        override val offer = this@toRatesSnapshot.snapshotData.offer
        override val offerSize = this@toRatesSnapshot.snapshotData.offerSize
        override val bidDecimals = this@toRatesSnapshot.snapshotData.bidDecimals
        override val offerDecimals = this@toRatesSnapshot.snapshotData.offerDecimals
    }
}
