/*
 * Opens two buy positions of size 2 and 1, then builds StreamingPositionsInteractor with the IGT
 * aggregation strategy. Its PositionListTypeProvider reads the mode from an AggregationModeStore
 * on the "positions" shared preferences. The first list must show the two positions as individual
 * lines. Storing the aggregate mode must bring a second list of one aggregated line, whose details
 * stream reports a size of 3 once the interactor is opened. The stored mode must also be readable
 * by a new store on the same preferences.
 */
package com.ig.android.core.dealing.positions

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.positions.interactor.StreamingPositionsInteractor
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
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
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The open positions tab's list as the trades screen builds it: the stored aggregation mode picks
 * the list, and picking another mode reloads it.
 */
@RunWith(RobolectricTestRunner::class)
class PositionsListTest {
    private val rig = DealingRig()
    private val epic = "IX.D.FTSE.DAILY.IP"

    @After
    fun stop() = rig.backend.stop()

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
    fun `lists open positions one by one, then as one line once the aggregated mode is picked`() {
        val dealer = rig.facade.createMarketDealer(epic, rig.account)
        val market = dealer.marketDetail.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val rates = dealer.rates.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // Sizes are built from strings, so the BigDecimal values are exact; each is an
        // execute-and-eliminate market buy with no stop or limit.
        listOf("2", "1").forEach { size ->
            val open = CreatePositionModel(
                rates, false, Direction.BUY, BigDecimal(size), null, market.currencies.first(), PositionTimeInForce.EXECUTE_AND_ELIMINATE,
                StopInput.Distance.Normal(null), LimitInput.Distance(null), Slippage.OrderType(PositionOrderType.MARKET, null), null
            )
            assertTrue(dealer.createPositionTicket.execute(open).timeout(10, TimeUnit.SECONDS).blockingGet().isAccepted)
        }
        val app = RuntimeEnvironment.getApplication()
        // The same store instance feeds the list type provider and is later changed by the test,
        // which is what triggers the reload.
        val modes = AggregationModeStore(app.getSharedPreferences("positions", Context.MODE_PRIVATE))
        val interactor = StreamingPositionsInteractor(
            rig.facade.createPositionsListProvider(rig.account, AggregationStrategy.IGT),
            NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper()))),
            PositionListTypeProvider(cfdAccount, modes)
        )
        // Drops emissions without data and records each list the interactor emits.
        val lists = interactor.observeEvents().filter { it.data != null }.map { it.data!! }.test()

        lists.awaitCount(1)
        // Only the individual OTC lines are counted; both positions must appear as separate lines
        // before any mode is set.
        assertEquals(2, lists.values().last().filterIsInstance<PositionListItem.Otc.Individual>().size)
        assertTrue(interactor.isDataArrived())

        // Storing the aggregate mode must make the interactor emit a regrouped list without any
        // other call.
        modes.setMode(PositionListType.Otc.Aggregate)
        lists.awaitCount(2)
        // With aggregation on, the two positions must collapse into exactly one aggregated line.
        val line = lists.values().last().single() as PositionListItem.Otc.Aggregated
        interactor.open()
        // The details stream is read after open(), with a 10 s timeout.
        val details = line.positionDetailsStream.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // compareTo is used because BigDecimal.equals also compares scale, so 3 and 3.0 would
        // differ; compareTo returns 0 for both. The aggregated size is 2 + 1 = 3.
        assertEquals(0, details.positionRates.size.compareTo(BigDecimal(3)))
        // A new store on the same preferences file must read back the aggregate mode, so the
        // choice is persisted and not held only in memory.
        assertEquals(PositionListType.Otc.Aggregate, AggregationModeStore(app.getSharedPreferences("positions", Context.MODE_PRIVATE)).get())
    }
}
