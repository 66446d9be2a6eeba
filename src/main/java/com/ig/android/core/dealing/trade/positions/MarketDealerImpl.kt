/*
 * Wires injected providers into a market dealer: market detail comes from a refreshable request,
 * rates from a rates provider, and market status is derived from those rates. The ticket factory
 * builds the three deal tickets from these same streams, each only when first read, so a ticket
 * that is never read is never built. Refreshing reloads market detail, while reset asks the
 * provider for audited rates.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.rates.RatesProvider
import com.ig.android.core.dealing.trade.swap.SwapRatesProvider
import com.ig.android.core.dealing.utils.RefreshableRequest
import com.ig.android.core.instruments.toMarketStatusStream
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class MarketDealerImpl(
    private val refreshableMarketData: RefreshableRequest<MarketData.Detail>,
    private val ticketFactory: TicketFactory,
    override val status: Observable<ValidationStatus>,
    private val knockoutLevelConsumer: (BigDecimal) -> Unit,
    private val ratesProvider: RatesProvider,
    private val swapRatesProvider: SwapRatesProvider
) : MarketDealer {

    /**
     * Lazy also protects initialisation order: rates and marketDetail are declared further down,
     * so building a ticket eagerly here would read them before they are set.
     */
    private val createPositionTicketLazy = lazy {
        ticketFactory.createPositionDealer(
            marketData = marketDetail,
            rates = rates,
            swapRates = swapRatesProvider.swapRates
        )
    }

    private val createOrderTicketLazy = lazy {
        ticketFactory.createOrderDealer(
            marketData = marketDetail,
            rates = rates
        )
    }

    /**
     * cast throws a ClassCastException for any emitted Rates that is not Rates.Knockout, which
     * errors this ticket's rate stream.
     */
    private val knockoutCreatePositionTicketLazy = lazy {
        ticketFactory.createKnockoutPositionDealer(
            marketData = marketDetail,
            rates = rates.cast(Rates.Knockout::class.java),
            knockoutLevelConsumer = knockoutLevelConsumer
        )
    }

    override val rates: Flowable<Rates> =
        ratesProvider.rates
    override val marketDetail: Observable<MarketData.Detail> = refreshableMarketData.data

    /**
     * Market status follows the rate stream, not market detail.
     */
    override val marketStatus: Flowable<MarketStatus> = rates.toMarketStatusStream()

    override val createPositionTicket: DealTicket<CreatePositionModel, CreatePositionStreams>
        get() = createPositionTicketLazy.value
    override val createOrderTicket: DealTicket<CreateOrderModel, CreateOrderStreams>
        get() = createOrderTicketLazy.value
    override val knockoutCreatePositionTicket: DealTicket<CreatePositionModel, KnockoutCreatePositionStreams>
        get() = knockoutCreatePositionTicketLazy.value

    /**
     * Returns the request's Disposable so the caller can cancel the reload.
     */
    override fun refresh(): Disposable = refreshableMarketData.refresh()

    override fun reset() {
        ratesProvider.requestAuditedRates()
    }
}
