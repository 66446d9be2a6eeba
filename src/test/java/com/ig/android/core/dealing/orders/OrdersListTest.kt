/*
 * Places two buy orders below the bid through the rig's market dealer and builds
 * StreamingOrdersInteractor on the rig's orders list provider. It checks that the first list
 * carries the backend's orders in the backend's order. It then subscribes to the stream, places a
 * third order and polls until a list of three appears. cfdAccount is a fixed CFD demo account that
 * OrderListTypeProvider reads. observeOrders is subscribed before subscribeToStream, and
 * stopUpdates ends the updates.
 */
package com.ig.android.core.dealing.orders

import android.os.Handler
import android.os.Looper
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.orders.interactor.StreamingOrdersInteractor
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The working orders tab's list as the trades screen builds it: loaded once, then reloaded on
 * every streamed order update.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersListTest {
    private val rig = DealingRig()
    private val epic = "IX.D.FTSE.DAILY.IP"

    @After
    fun stop() = rig.backend.stop()

    /**
     * A fixed CFD demo account on the rig's account id, with an empty security token.
     */
    private val cfdAccount = object : DealingAccountInfoProvider {
        override val securityToken = ""
        override fun observeAccountInfo(): Observable<DealingAccountInfo> = Observable.never()
        override val isDemoClient = true
        override val clientLocale = "en_GB"
        override val decimalPlaces = 2
        override val accountType: AccountType = AccountType.Cfd
        override val accountId = rig.account.accountId
        override val trackingId: String? = null
        override val isControlledRisk = false
        override val currencyIsoCode = "GBP"
        override val siteId = "GB"
        override val swapBand = 0
        override val currencyExchangeRateEpic: String? = null
    }

    @Test
    fun `lists working orders oldest first and reloads the list when an order is placed`() {
        val dealer = rig.facade.createMarketDealer(epic, rig.account)
        // The first market detail and rates are blocked on with a 10 s timeout; every order is
        // priced from these same rates.
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Places a good-till-cancelled buy of size 1 at the bid minus below points, with no stop
        // or limit distance, and asserts the backend accepted it. For example, a bid of 7500 with
        // below 50 gives a level of 7450.
        val placeOrder = { below: Int ->
            val order = CreateOrderModel(
                rates, false, rates.prices.bid.value - BigDecimal(below), BigDecimal(1), market.currencies.first(), Direction.BUY,
                TimeInForce.GOOD_TILL_CANCELLED, null, StopInput.Distance.Normal(null), LimitInput.Distance(null), null
            )
            assertTrue(dealer.createOrderTicket.execute(order).timeout(10, TimeUnit.SECONDS).blockingGet().isAccepted)
        }
        placeOrder(50)
        // Keeps a short gap between the first two placements.
        Thread.sleep(10)
        placeOrder(60)
        val interactor = StreamingOrdersInteractor(
            rig.facade.createOrdersListProvider(rig.account),
            NetworkConnectionObserver(RuntimeEnvironment.getApplication(), DelayedActions(Handler(Looper.getMainLooper()))),
            OrderListTypeProvider(cfdAccount)
        )
        // Drops emissions without data and records each list the interactor emits.
        val lists = interactor.observeOrders().filter { it.data != null }.map { it.data!! }.test()

        lists.awaitCount(1)
        // Each item is cast to OrderListItem.Otc, so an item of any other kind fails the test.
        val listed = lists.values().last().map { (it as OrderListItem.Otc).orderData.dealId }
        // The listed deal ids must match the backend's orders one for one and in the same order.
        assertEquals(rig.backend.state.dealing.orders.map { it.dealId }, listed)
        assertTrue(interactor.isDataArrived())

        interactor.subscribeToStream()
        // Waits after subscribing, so the stream subscription is in place before the third order
        // is placed.
        Thread.sleep(500)
        placeOrder(70)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the newest list has three orders or 10 s pass. Each round sleeps 100 ms and
        // advances the main looper 100 ms so posted work runs.
        while (lists.values().last().size < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(3, lists.values().last().size)
        // Ends the streaming updates started by subscribeToStream.
        interactor.stopUpdates()
    }
}
