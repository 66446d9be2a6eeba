/*
 * Builds RxJava streams of market depth and of several kinds of rates for an instrument, on top of
 * a Lightstreamer-based streamer client. Each public method builds a PriceFormatter and, for most
 * kinds, a spread calculator from the instrument, and gets the live Flowable from the shared
 * RatesSubscriptionFactory. It then passes that Flowable through selectStream. There, an optional
 * first item mapped from a RatesSnapshot is put ahead of the live data, and the stream is either
 * shared through RefCountStreamCache or left unshared. The snapshot mapper and subscription
 * factory are created once per facade and used by every call.
 */
package com.ig.android.core.instruments

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.commons.rx.RefCountStreamCache
import com.ig.android.core.instruments.calculator.AuthenticatedPricesSpreadCalculator
import com.ig.android.core.instruments.calculator.EmptySpread
import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.formatter.DecimalPlacesFormatter
import com.ig.android.core.instruments.formatter.PercentFormatter
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.formatter.SourceFormatter
import com.ig.android.core.instruments.mapper.RatesSnapshotMapper
import com.ig.android.core.instruments.stream.RatesSubscriptionFactory
import com.ig.android.core.instruments.stream.v2.PriceScaler
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import io.reactivex.Flowable
import io.reactivex.Scheduler

class InstrumentsFacadeImpl(
    rxStreamerClient: RxStreamerClient,
    coreSdkLogger: CoreSdkLogger
) : InstrumentsFacade {

    init {
        // Kotlin runs init blocks and property initializers in the order they are written, so the
        // logger is already in LoggerHolder when the mapper and factory below are built.
        // LoggerHolder is assigned here and not held per instance, so building a second facade
        // replaces the logger set by the first.
        LoggerHolder.coreSdkLogger = coreSdkLogger
    }

    private val snapshotMapper = RatesSnapshotMapper()
    private val subscriptionFactory = RatesSubscriptionFactory(rxStreamerClient)

    /**
     * Turns an optional snapshot into the first Regular item, using the same formatter and spread
     * calculator as the live stream. The account is used only for its isActive() flag.
     */
    private fun mapRegular(
        snapshot: RatesSnapshot?,
        formatter: PriceFormatter,
        instrument: Instrument,
        account: Account,
        spreadCalculator: SpreadCalculator
    ): Optional<Rates.Regular> =
        snapshotMapper.regularRatesWithInstrument(
            snapshot,
            formatter,
            instrument,
            account.isActive(),
            spreadCalculator
        )

    /**
     * Same as mapRegular, but produces MTF rates through the mapper's mtfRates.
     */
    private fun mapMtf(
        snapshot: RatesSnapshot?,
        formatter: PriceFormatter,
        instrument: Instrument,
        account: Account,
        spreadCalculator: SpreadCalculator
    ): Optional<Rates.Mtf> =
        snapshotMapper.mtfRates(
            snapshot,
            formatter,
            instrument,
            account.isActive(),
            spreadCalculator
        )

    /**
     * Same as mapRegular, but produces knockout rates. The knockout level is not added here;
     * knockoutRates combines it afterwards.
     */
    private fun mapKnockout(
        snapshot: RatesSnapshot?,
        formatter: PriceFormatter,
        instrument: Instrument,
        account: Account,
        spreadCalculator: SpreadCalculator
    ): Optional<Rates.Knockout> =
        snapshotMapper.knockoutRates(
            snapshot,
            formatter,
            instrument,
            account.isActive(),
            spreadCalculator
        )

    /**
     * A new formatter is built on every stream call, so streams for instruments with different
     * decimal places never share one.
     */
    private fun createPriceFormatter(decimalPlaces: Int): PriceFormatter =
        PriceFormatter(DecimalPlacesFormatter(decimalPlaces), PercentFormatter())

    /**
     * The default eager-data provider. It returns Empty, so streams that have no snapshot start
     * with no extra item.
     */
    private object EmptyProvider : () -> Empty {
        override fun invoke(): Empty = Empty
    }

    private fun <T : Any> selectStream(
        streamFlowable: Flowable<T>,
        streamMode: StreamMode,
        scheduler: Scheduler?,
        eagerDataProvider: () -> Optional<T> = EmptyProvider
    ): Flowable<T> {
        // The provider is called once, when the stream is built and not on each subscription.
        // Every later subscriber of an uncached stream gets the same first item, mapped at call
        // time.
        val eagerData = eagerDataProvider.invoke()
        return when (streamMode) {
            // In cached mode, the eager value, or null when it is Empty, is handed to
            // RefCountStreamCache along with the live stream.
            StreamMode.CACHED -> streamCached(streamFlowable, eagerData, scheduler)
            // In uncached mode, nothing is shared, and each subscriber opens its own upstream
            // subscription.
            StreamMode.NOT_CACHED -> streamUncached(eagerData, streamFlowable, scheduler)
        }
    }

    private fun <T : Any> streamCached(
        streamFlowable: Flowable<T>,
        eagerData: Optional<T>,
        scheduler: Scheduler?
    ): Flowable<T> =
        streamFlowable
            .observeWith(scheduler)
            .compose(RefCountStreamCache(eagerData.orNull()))

    private fun <T : Any> streamUncached(
        eagerData: Optional<T>,
        streamFlowable: Flowable<T>,
        scheduler: Scheduler?
    ): Flowable<T> {
        // RxJava 2's startWith(T) does not accept null, so the Empty case must skip startWith
        // instead of passing orNull(). The item added by startWith comes after observeWith, so it
        // is emitted on the subscribing thread, not on the given scheduler.
        val eagerDataEmitted =
            if (eagerData != Empty) {
                streamFlowable
                    .observeWith(scheduler)
                    .startWith(eagerData.orNull())
            } else {
                streamFlowable
                    .observeWith(scheduler)
            }
        return eagerDataEmitted
    }

    /**
     * No eager provider is passed, so market depth only emits what the live subscription delivers.
     */
    override fun marketDepth(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<MarketDepth> {
        val priceFormatter = createPriceFormatter(instrument.decimalPlacesFactor)

        return selectStream(
            streamFlowable = subscriptionFactory.marketDepth(
                instrument.epic,
                account.accountId,
                frequency,
                priceFormatter
            ),
            streamMode = streamMode,
            scheduler = scheduler
        )
    }

    override fun mtfRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        snapshot: RatesSnapshot?,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<Rates.Mtf> {

        // The formatter and spread calculator are passed both to the live subscription and to the
        // snapshot mapping, so the first item and the live updates are formatted and spread the
        // same way.
        val priceFormatter = createPriceFormatter(instrument.decimalPlacesFactor)
        val spreadCalculator = AuthenticatedPricesSpreadCalculator(instrument.scalingFactor)

        return selectStream(
            streamFlowable = subscriptionFactory.mtfRates(
                epic = instrument.epic,
                accountId = account.accountId,
                frequency = frequency,
                priceFormatter = priceFormatter,
                spreadCalculator = spreadCalculator
            ),
            streamMode = streamMode,
            scheduler = scheduler,
            eagerDataProvider = {
                mapMtf(snapshot, priceFormatter, instrument, account, spreadCalculator)
            }
        )
    }

    /**
     * The knockout level source is applied twice: to the live stream through
     * combineWithKnockoutSource, and to the mapped snapshot through combineWithKnockout. This way
     * the first item carries the same knockout data as the updates that follow.
     */
    override fun knockoutRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        snapshot: RatesSnapshot?,
        knockoutLevelSource: KnockoutLevelSource,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<Rates.Knockout> {

        val priceFormatter = createPriceFormatter(instrument.decimalPlacesFactor)
        val spreadCalculator = AuthenticatedPricesSpreadCalculator(instrument.scalingFactor)

        return selectStream(
            streamFlowable = combineWithKnockoutSource(
                knockoutLevelSource,
                subscriptionFactory
                    .knockoutRates(
                        instrument.epic,
                        account.accountId,
                        frequency,
                        priceFormatter,
                        spreadCalculator
                    ),
                priceFormatter,
                spreadCalculator
            ),
            streamMode = streamMode,
            scheduler = scheduler,
            eagerDataProvider = {
                mapKnockout(snapshot, priceFormatter, instrument, account, spreadCalculator)
                    .map { knockoutRates ->
                        knockoutRates.combineWithKnockout(
                            knockoutLevelSource,
                            priceFormatter,
                            spreadCalculator
                        )
                    }
            }
        )
    }

    /**
     * Takes no account and no snapshot. Besides the spread calculator, a PriceScaler is built from
     * the same scaling factor and passed to the subscription.
     */
    override fun auditedRates(
        frequency: Frequency,
        instrument: Instrument,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<Rates.Audited> {

        val priceFormatter = createPriceFormatter(instrument.decimalPlacesFactor)
        val priceScaler = PriceScaler(instrument.scalingFactor)
        val spreadCalculator = AuthenticatedPricesSpreadCalculator(instrument.scalingFactor)

        return selectStream(
            streamFlowable = subscriptionFactory.auditedRates(
                instrument.epic,
                frequency,
                priceFormatter,
                priceScaler,
                spreadCalculator
            ),
            streamMode = streamMode,
            scheduler = scheduler
        )
    }

    override fun unauthenticatedRegularRates(
        frequency: Frequency,
        epic: String,
        snapshot: RatesSnapshot?,
        isDelayed: Boolean,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<Rates.Regular> {

        // For unauthenticated streams, SourceFormatter fills both formatter slots instead of the
        // decimal-places and percent formatters, and EmptySpread replaces the scaled spread
        // calculator. No Instrument is needed; only the epic is used.
        val formatter = SourceFormatter
        val priceFormatter = PriceFormatter(formatter, formatter)
        val emptySpread = EmptySpread()

        return selectStream(
            streamFlowable = subscriptionFactory.unauthenticatedRates(
                epic,
                frequency,
                priceFormatter,
                isDelayed,
                emptySpread
            ),
            streamMode = streamMode,
            scheduler = scheduler,
            eagerDataProvider = {
                snapshotMapper.simpleRegularRates(
                    snapshot,
                    priceFormatter,
                    false,
                    emptySpread
                )
            }
        )
    }

    /**
     * Asks the factory for regular rates with isDelayed set to true and gives no snapshot. The
     * first item therefore always comes from the live subscription.
     */
    override fun delayedRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<Rates.Regular> {

        val priceFormatter = createPriceFormatter(instrument.decimalPlacesFactor)
        val spreadCalculator = AuthenticatedPricesSpreadCalculator(instrument.scalingFactor)

        return selectStream(
            streamFlowable = subscriptionFactory.regularRates(
                epic = instrument.epic,
                accountId = account.accountId,
                frequency = frequency,
                priceFormatter = priceFormatter,
                isDelayed = true,
                spreadCalculator = spreadCalculator
            ),
            streamMode = streamMode,
            scheduler = scheduler
        )
    }

    /**
     * The same regular-rates subscription as delayedRates, but without isDelayed, so the factory's
     * default applies. A snapshot can also supply the first item through mapRegular.
     */
    override fun regularRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        snapshot: RatesSnapshot?,
        streamMode: StreamMode,
        scheduler: Scheduler?
    ): Flowable<Rates.Regular> {

        val priceFormatter = createPriceFormatter(instrument.decimalPlacesFactor)
        val spreadCalculator = AuthenticatedPricesSpreadCalculator(instrument.scalingFactor)

        return selectStream(
            streamFlowable = subscriptionFactory.regularRates(
                epic = instrument.epic,
                accountId = account.accountId,
                frequency = frequency,
                priceFormatter = priceFormatter,
                spreadCalculator = spreadCalculator
            ),
            streamMode = streamMode,
            scheduler = scheduler,
            eagerDataProvider = {
                mapRegular(snapshot, priceFormatter, instrument, account, spreadCalculator)
            }
        )
    }

}
