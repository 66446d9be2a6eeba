/*
 * Exposes one market's dealing state through MarketDealer by adapting MarketDealerService. Proto
 * market detail and rates streams are mapped to core models through DealingProtoMapper and shared.
 * Validation status and market status are derived from those shared streams. Deal tickets are
 * built once by RemoteTicketFactory. The stream fields read each other through their getters, so
 * the order in which they are declared is also the order in which they must be initialized.
 * refresh and reset fire one-shot service requests whose outcomes are only logged.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.toMarketStatusStream
import com.ig.mobile.Empty
import com.ig.mobile.ProtoMarketData
import com.ig.mobile.ProtoRates
import com.ig.mobile.services.MarketDealerService
import com.ig.mobile.utils.LoggerHolder
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import unnamed.DealingProtoMapper

/**
 * Log tag used by the nested logger objects below; it resolves to "RemoteMarketDealer".
 */
private val TAG = RemoteMarketDealer::class.java.simpleName

private val logger = LoggerHolder.coreSdkLogger

class RemoteMarketDealer(
    private val service: MarketDealerService,
    remoteStatusProvider: RemoteStatusProvider,
    remoteTicketFactory: RemoteTicketFactory
) : MarketDealer {

    //--- streams

    private val marketDataStream = service.streamMarketData().map(
        MarketDetailMapper
    ).toObservable().replay(1).refCount()

    /**
     * Built from the marketDetail getter, which returns marketDataStream, so this field must stay
     * below that one; declared above it, the getter would still return null during construction.
     */
    private val statusStream = remoteStatusProvider.observeValidationStatus(
        service,
        marketDetail
    )

    /**
     * replay(1).refCount() shares one upstream subscription among all subscribers, gives late
     * subscribers the latest Rates at once, and drops the upstream subscription when the last
     * subscriber leaves; marketDataStream above is shared the same way.
     */
    private val ratesStream = service.streamRates().map(RatesMapper)
        .replay(1).refCount()

    /**
     * Reads the rates getter, so ratesStream must already be assigned when this initializer runs;
     * keep it below ratesStream.
     */
    private val marketStatusStream = rates.toMarketStatusStream()

    //--- tickets

    private val createPositionDealTicket: DealTicket<CreatePositionModel, CreatePositionStreams> =
        remoteTicketFactory.createPositionTicket(service)

    /**
     * Each ticket is created once per dealer, and every read of the matching property returns that
     * same instance.
     */
    private val createOrderDealTicket: DealTicket<CreateOrderModel, CreateOrderStreams> =
        remoteTicketFactory.createOrderTicket(service)

    private val knockoutCreatePositionDealTicket: DealTicket<CreatePositionModel,
            KnockoutCreatePositionStreams> = remoteTicketFactory.knockoutCreatePositionTicket(service)

    //--- overrides

    override val rates: Flowable<Rates>
        get() = ratesStream

    override val marketDetail: Observable<MarketData.Detail>
        get() = marketDataStream

    override val marketStatus: Flowable<MarketStatus>
        get() = marketStatusStream

    override val status: Observable<ValidationStatus>
        get() = statusStream

    override val createPositionTicket: DealTicket<CreatePositionModel, CreatePositionStreams>
        get() = createPositionDealTicket

    override val createOrderTicket: DealTicket<CreateOrderModel, CreateOrderStreams>
        get() = createOrderDealTicket

    /**
     * The caller owns the returned Disposable and can cancel the refresh with it; a failure goes
     * to RefreshErrorHandler and is dropped, so callers never learn of it.
     */
    override fun refresh(): Disposable {
        return service.refresh().subscribe(RefreshSuccessLogger, RefreshErrorHandler)
    }

    /**
     * The Disposable from requestLivePrices is not kept, so this request cannot be cancelled from
     * here once started.
     */
    override fun reset() {
        // As in refresh, the error consumer keeps requestLivePrices failures out of RxJava's global
        // error handler.
        service.requestLivePrices().subscribe(LivePricesRequestLogger, LivePricesErrorHandler)
    }

    override val knockoutCreatePositionTicket: DealTicket<CreatePositionModel, KnockoutCreatePositionStreams>
        get() = knockoutCreatePositionDealTicket

    //--- mappers

    private object MarketDetailMapper : Function<ProtoMarketData.Detail, MarketData.Detail> {
        /**
         * Stateless singleton, so one instance serves every emission of marketDataStream.
         */
        @Throws(Exception::class)
        override fun apply(detail: ProtoMarketData.Detail): MarketData.Detail {
            return DealingProtoMapper.parseMarketDataDetail(detail)
        }
    }

    /**
     * Runs on each emission before the replay, so the value replayed to late subscribers is
     * already a core Rates.
     */
    private object RatesMapper : Function<ProtoRates, Rates> {
        @Throws(Exception::class)
        override fun apply(rates: ProtoRates): Rates {
            return DealingProtoMapper.parseRates(rates)
        }
    }

    /**
     * Success callback for refresh; Empty carries no data, so it only logs.
     */
    private object RefreshSuccessLogger : Consumer<Empty> {
        @Throws(Exception::class)
        override fun accept(empty: Empty) {
            logger.debug(TAG, "refresh")
        }
    }

    private object RefreshErrorHandler : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // errors are ignored
        }
    }

    /**
     * Success callback for the live price request in reset; it only logs.
     */
    private object LivePricesRequestLogger : Consumer<Empty> {
        @Throws(Exception::class)
        override fun accept(empty: Empty) {
            logger.debug(TAG, "request live prices")
        }
    }

    private object LivePricesErrorHandler : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // errors are ignored
        }
    }
}
