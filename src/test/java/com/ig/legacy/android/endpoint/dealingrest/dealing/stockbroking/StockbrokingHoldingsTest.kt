/*
 * Tests four stockbroking pieces on their own under Robolectric: the holdings calculator's value
 * and its reset, the countdown timer's pause and resume on the main looper, the charge controller
 * handing a loaded estimate to its result container, and Jackson reading the FX rate of a deal
 * confirmation. Each test builds its own objects and reads results either through registered
 * Updatable callbacks or through the container it passed in. The only shared setup is
 * MainThreadHandler, which is initialised before every test.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking

import android.os.Looper
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.legacy.android.controller.Requester
import com.ig.legacy.android.controller.stockbroking.SimpleStockbrokingChargeResultContainer
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeController
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeRequestContainer
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockBrokingConfirmData
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator
import com.ig.legacy.android.endpoint.dealingrest.market.Direction
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType
import com.ig.legacy.android.framework.time.UpdatableCountdownTimer
import com.ig.legacy.android.framework.updatable.MainThreadHandler
import com.ig.legacy.updatable.Updatable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StockbrokingHoldingsTest {

    @Before
    fun setUp() {
        // Runs before every test, so MainThreadHandler is initialised before any component the
        // test creates.
        MainThreadHandler.initialise()
    }

    @Test
    fun holdingsValueIsSharesTimesPriceAndResetClearsIt() {
        val calculator = HoldingsCalculator()
        var value: String? = null
        // The callback keeps only the latest value pushed for HOLDINGS_VALUE, so each assertion
        // sees the result of the most recent input.
        calculator.register(HoldingsCalculator.HoldingsField.HOLDINGS_VALUE, Updatable<String> { v, _ -> value = v })

        calculator.sharesHeldUpdatable.update(100, null)
        calculator.sellPriceUpdatable.update("2.345", null)
        calculator.scalingFactorUpdatable.update(0.01f, null)
        // With 100 shares, a sell price of 2.345 and a scaling factor of 0.01, the value is 100 ×
        // 2.345 × 0.01 = 2.345, which is shown to two decimal places as 2.35.
        assertEquals("2.35", value)

        calculator.reset()
        // Reset pushes the value again, as zero formatted to two places rather than null.
        assertEquals("0.00", value)
    }

    @Test
    fun pausedQuoteCountdownHoldsItsSecondsUntilResumed() {
        // In the steps below, the ticks fall from 30 by one for each second of looper time.
        val timer = UpdatableCountdownTimer(30, 1)
        var seconds = -1L
        timer.register(UpdatableCountdownTimer.CountdownUpdatableFields.TIME_TICK, Updatable<Long> { s, _ -> seconds = s })
        timer.start()
        // idleFor moves Robolectric's main looper clock forward 5 s and runs the tasks that fall
        // due, so the timer ticks five times: 30 − 5 = 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(25L, seconds)

        timer.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Ten seconds pass while the timer is paused, and the last tick seen must still be 25.
        assertEquals(25L, seconds)

        timer.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five more seconds after resuming give 25 − 5 = 20, which shows that the paused time was
        // not counted.
        assertEquals(20L, seconds)
    }

    @Test
    fun chargeEstimateDeliveredWhileLoadingStaysShown() {
        val results = SimpleStockbrokingChargeResultContainer()
        val estimate = StockbrokingChargeEstimateResponse()
        // load writes the estimate straight into the same container the controller was given, and
        // does so synchronously, so the assertion below needs no waiting.
        val controller = StockbrokingChargeController(StockbrokingChargeRequestContainer(), object : Requester<StockbrokingChargeEstimateRequest> {
            override fun finish() {}
            override fun refresh(request: StockbrokingChargeEstimateRequest?) {}
            override fun load(request: StockbrokingChargeEstimateRequest?) = results.setContent(estimate)
        }, results)
        controller.setEpic("KA.D.VOD.CASH.IP")
        controller.setCurrencyCode("GBP")
        controller.setOrderType(OrderType.LIMIT)
        controller.setDirection(Direction.BUY)
        controller.setLevel(BigDecimal("1.5"))
        controller.setSize(BigInteger.ONE)
        // assertSame checks that the container still holds the very instance that load delivered
        // after all six setters have run, so it was not replaced or cleared along the way.
        assertSame(estimate, results.content)
    }

    @Test
    fun confirmationKeepsTheFractionalTradeToAccountFxRate() {
        // Parsed with the app's shared ObjectMapper. The rate must print back as 0.7865, so it is
        // kept exactly and not rounded.
        val confirm = JacksonObjectMapperFactory.getObjectMapper().readValue(
            """{"category":"EXCHANGE","content":{"reportType":"FULL_FILL","tradeToAccountFxRate":0.7865}}""",
            StockBrokingConfirmData::class.java)
        assertEquals("0.7865", confirm.content.tradeToAccountFxRate.toString())
    }
}
