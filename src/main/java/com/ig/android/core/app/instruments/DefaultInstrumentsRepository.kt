/*
 * Serves instrument price streams by handing each call to InstrumentsFacade with a fixed
 * NON_TRADEABLE frequency and the shared IgAndroidSchedulers scheduler. The authenticated streams
 * all pass one Account built from the session provider, whose id and active state are read on each
 * access rather than captured at construction. The epic-based stream passes no account at all.
 * Knockout rates always supply an empty knockout level value instead of one taken from the caller.
 */
package com.ig.android.core.app.instruments

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.instruments.Account
import com.ig.android.core.instruments.Frequency
import com.ig.android.core.instruments.InstrumentsFacade
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.session.interactor.SessionDetailsProvider
import io.reactivex.Flowable
import javax.inject.Inject

@ApplicationScope
class DefaultInstrumentsRepository @Inject constructor(
    private val instrumentsFacade: InstrumentsFacade,
    sessionDetailsProvider: SessionDetailsProvider
) : InstrumentsRepository {

    /**
     * Both members query sessionDetailsProvider on every call, so later reads reflect the session
     * as it is at that moment, not as it was when the repository was created.
     */
    private val account = object : Account {
        override val accountId: String get() = sessionDetailsProvider.requireAccountSnapshot().accountId
        override fun isActive() = sessionDetailsProvider.isLoggedIn()
    }

    /**
     * This overload takes no snapshot and goes to delayedRates, unlike the two-argument
     * regularRates, which goes to regularRates with a snapshot.
     */
    override fun regularRates(instrument: Instrument): Flowable<Rates.Regular> = instrumentsFacade.delayedRates(
        account = account,
        frequency = Frequency.NON_TRADEABLE,
        instrument = instrument,
        scheduler = IgAndroidSchedulers.scheduler
    )

    override fun mtfRates(instrument: Instrument, ratesSnapshot: RatesSnapshot?): Flowable<Rates.Mtf> = instrumentsFacade.mtfRates(
        account = account,
        frequency = Frequency.NON_TRADEABLE,
        instrument = instrument,
        snapshot = ratesSnapshot,
        scheduler = IgAndroidSchedulers.scheduler
    )

    /**
     * isOnline is passed straight through as isDelayed, so true requests delayed prices from the
     * unauthenticated feed.
     */
    override fun regularRatesByEpic(epic: String, snapshot: RatesSnapshot?, isOnline: Boolean): Flowable<Rates.Regular> = instrumentsFacade.unauthenticatedRegularRates(
        frequency = Frequency.NON_TRADEABLE,
        epic = epic,
        snapshot = snapshot,
        isDelayed = isOnline,
        scheduler = IgAndroidSchedulers.scheduler
    )

    override fun regularRates(instrument: Instrument, snapshot: RatesSnapshot?): Flowable<Rates.Regular> = instrumentsFacade.regularRates(
        account = account,
        frequency = Frequency.NON_TRADEABLE,
        instrument = instrument,
        snapshot = snapshot,
        scheduler = IgAndroidSchedulers.scheduler
    )

    /**
     * The knockout level comes from KnockoutLevelSource.Value wrapping Empty, not from the
     * instrument or the snapshot.
     */
    override fun knockoutRates(instrument: Instrument, ratesSnapshot: RatesSnapshot?): Flowable<Rates.Knockout> = instrumentsFacade.knockoutRates(
        account = account,
        frequency = Frequency.NON_TRADEABLE,
        instrument = instrument,
        snapshot = ratesSnapshot,
        knockoutLevelSource = KnockoutLevelSource.Value(Empty),
        scheduler = IgAndroidSchedulers.scheduler
    )
}
