/*
 * Declares a source of rate streams, looked up either by Instrument or by epic string, that return
 * Flowables of regular, MTF and knockout rates. The snapshot parameters are nullable. Only the
 * epic-based lookup takes a delayed flag, and one regularRates overload takes no snapshot.
 */
package com.ig.android.core.instruments

import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import io.reactivex.Flowable

interface InstrumentsRepository {

    fun regularRatesByEpic(
        epic: String,
        ratesSnapshot: RatesSnapshot?,
        delayed: Boolean
    ): Flowable<Rates.Regular>

    fun regularRates(
        instrument: Instrument,
        ratesSnapshot: RatesSnapshot?
    ): Flowable<Rates.Regular>

    fun regularRates(
        instrument: Instrument
    ): Flowable<Rates.Regular>

    fun mtfRates(instrument: Instrument, ratesSnapshot: RatesSnapshot?): Flowable<Rates.Mtf>

    fun knockoutRates(
        instrument: Instrument,
        ratesSnapshot: RatesSnapshot?
    ): Flowable<Rates.Knockout>

    }
