/*
 * Exercises the dealing facade from DealingRig against the test backend, all on one epic. It
 * covers live rates and market details, ticket margin and size validation, a refused deal, a
 * working order's life, aggregation of two positions, and opening, listing and closing a position.
 * Each test makes a market dealer, reads its first market detail and rate, and builds models from
 * them. Stream reads carry a 10 second timeout, so a silent stream fails the test instead of
 * hanging it. Several tests also read the backend's state directly to confirm what the facade did.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DealingTest {
    private val rig = DealingRig()
    /**
     * Every test deals in this epic; the first test checks its instrument name.
     */
    private val epic = "IX.D.FTSE.DAILY.IP"

    @After
    fun stop() = rig.backend.stop()

    /**
     * Builds a market, execute-and-eliminate open model in the market's first currency, with no
     * stop or limit distance. Size is a decimal string, such as "0.1" or "30".
     */
    private fun openModel(rates: Rates, market: MarketData.Detail, direction: Direction, size: String) = CreatePositionModel(
        rates, false, direction, BigDecimal(size), null, market.currencies.first(), PositionTimeInForce.EXECUTE_AND_ELIMINATE,
        StopInput.Distance.Normal(null), LimitInput.Distance(null), Slippage.OrderType(PositionOrderType.MARKET, null), null
    )

    /**
     * Returns a new market dealer for the epic on the rig's account each time it is called.
     */
    private fun dealer() = rig.facade.createMarketDealer(epic, rig.account)

    @Test
    fun `streams live prices and the market details of an epic`() {
        val dealer = dealer()

        assertEquals("FTSE 100", dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst().instrumentName)
        // Takes two updates to show that the stream keeps emitting. Each must have offer minus bid
        // equal to 1, compared with compareTo so that scale does not matter.
        val prices = dealer.rates.take(2).timeout(10, TimeUnit.SECONDS).toList().blockingGet().map { it.prices }
        prices.forEach { assertEquals(0, (it.offer.value - it.bid.value).compareTo(BigDecimal.ONE)) }
    }

    @Test
    fun `ticket margin follows the size and a size under the minimum fails validation`() {
        val dealer = dealer()
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()

        val streams = dealer.createPositionTicket.createStreams(Observable.just(openModel(rates, market, Direction.BUY, "2")))
        val margin = streams.margin.ofType(Margin.Success::class.java).timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Expects a margin of offer × size × 0.05. For example, offer 7601 at size 2 gives 760.1.
        // The delta of 5.0 absorbs price moves between reading the rate and the backend's
        // calculation.
        assertEquals(rates.prices.offer.value.toDouble() * 2 * 0.05, margin.depositDeltaAccountCurrency.amount, 5.0)

        // 0.1 is under the market's minimum deal size. ofType skips any non-error statuses and
        // waits for the error.
        val small = dealer.createPositionTicket.createStreams(Observable.just(openModel(rates, market, Direction.BUY, "0.1")))
        val status = small.validation.ofType(ModelValidationStatus.Error::class.java).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertTrue(status is ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize)
    }

    @Test
    fun `a deal beyond the funds of the account is rejected with its reason`() {
        val dealer = dealer()
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()

        // Size 30 is beyond the account's funds, so the confirmation carries the
        // INSUFFICIENT_FUNDS rejection and the backend stores no position.
        val confirmation = dealer.createPositionTicket.execute(openModel(rates, market, Direction.BUY, "30"))
            .timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals("INSUFFICIENT_FUNDS", confirmation.rejection?.reason)
        assertTrue(rig.backend.state.dealing.positions.isEmpty())
    }

    @Test
    fun `creates a working order below the price, lists it and deletes it`() {
        val dealer = dealer()
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val orders = rig.facade.createOrdersListProvider(rig.account)
        // Subscribes to order updates before placing the order. The half-second sleep gives the
        // subscription time to attach, so the Added update is not missed.
        val updates = orders.getOtcOrderUpdates().test()
        Thread.sleep(500)

        // A buy 50 below the bid, good till cancelled. The backend stores it as a LIMIT order,
        // which is checked below.
        val order = CreateOrderModel(
            rates, false, rates.prices.bid.value - BigDecimal(50), BigDecimal(1), market.currencies.first(), Direction.BUY,
            TimeInForce.GOOD_TILL_CANCELLED, null, StopInput.Distance.Normal(null), LimitInput.Distance(null), null
        )
        assertTrue(dealer.createOrderTicket.execute(order).timeout(10, TimeUnit.SECONDS).blockingGet().isAccepted)

        // single() fails if the list holds anything other than this one order.
        val listed = orders.getOtcOrderList().blockingGet().single()
        assertEquals("LIMIT", rig.backend.state.dealing.orders.single().type)
        // Waits for the first streamed update, which must be the Added event for the listed deal
        // id.
        updates.awaitCount(1)
        assertEquals(listed.orderData.dealId, (updates.values().first() as DealUpdate.Added).data.dealId)
        // The order dealer is made from the listed deal id; once the delete is accepted, the list
        // must be empty.
        val deleted = rig.facade.createOrderDealer(listed.orderData.dealId, epic, rig.account).deleteOrderTicket.execute(Unit)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertTrue(deleted.isAccepted)
        assertTrue(orders.getOtcOrderList().blockingGet().isEmpty())
    }

    @Test
    fun `positions in one market aggregate into one line holding both`() {
        val dealer = dealer()
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Two buys, of 2 and 1, on the same epic; each must be accepted.
        listOf("2", "1").forEach {
            assertTrue(dealer.createPositionTicket.execute(openModel(rates, market, Direction.BUY, it)).timeout(10, TimeUnit.SECONDS).blockingGet().isAccepted)
        }

        // IGT aggregation must merge both positions into a single line; single() fails if they
        // stay separate.
        val line = rig.facade.createPositionsListProvider(rig.account, AggregationStrategy.IGT).loadAggregatedOtcPositions().blockingGet().single()
        val details = line.positionDetailsStream.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The line's size is 2 + 1 = 3, compared with compareTo. Its deal ids must be exactly
        // those of the backend's positions.
        assertEquals(0, details.positionRates.size.compareTo(BigDecimal(3)))
        assertEquals(rig.backend.state.dealing.positions.map { it.dealId }.toSet(), details.positionRates.dealIds.toSet())
    }

    @Test
    fun `opens a position at the live price and lists it with its update, then closes it`() {
        val dealer = dealer()
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val positions = rig.facade.createPositionsListProvider(rig.account, AggregationStrategy.IGT)
        // As in the order test, the updates are subscribed and given half a second before dealing.
        val updates = positions.observeOtcListUpdates().test()
        Thread.sleep(500)

        val confirmation = dealer.createPositionTicket.execute(openModel(rates, market, Direction.BUY, "2"))
            .timeout(10, TimeUnit.SECONDS).blockingGet()

        assertTrue(confirmation.isAccepted)
        // The only listed position must be on the epic, with the size that was opened, 2.
        val listed = positions.loadIndividualOtcPositions().blockingGet().single()
        assertEquals(epic, listed.epic)
        assertEquals(BigDecimal(2), listed.positionData.positionRates.size)
        updates.awaitCount(1)
        assertEquals(listed.positionData.dealId, (updates.values().first() as DealUpdate.Added).data.dealId)
        // Closes the full size of 2 at market, execute-and-eliminate, using the current rates and
        // the position's own rates.
        val close = ClosePositionModel.Individual(
            rates, BigDecimal(2), PositionTimeInForce.EXECUTE_AND_ELIMINATE, listed.positionData.positionRates,
            Slippage.OrderType(PositionOrderType.MARKET, null)
        )
        val closed = rig.facade.createPositionDealer(listed.positionData.dealId, epic, rig.account).closePositionTicket.execute(close)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        assertTrue(closed.isAccepted)
        // Once the close is accepted, the individual list must be empty.
        assertTrue(positions.loadIndividualOtcPositions().blockingGet().isEmpty())
    }
}
