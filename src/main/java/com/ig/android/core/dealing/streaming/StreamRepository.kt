/*
 * Gathers the live rate, deal, depth, exchange, swap and heartbeat streams behind one class, where
 * each method forwards to an injected subscription factory or to InstrumentsFacade. Rate requests
 * pass a Frequency, TRADEABLE or NON_TRADEABLE, and subscribeRates picks the rates feed from the
 * market data's flags. Per-deal, exchange and swap streams are composed with RefCountStreamCache,
 * seeded with the caller's initial value or with null. The only state held besides the
 * dependencies is the shared heartbeat stream, so the methods need no particular call order.
 */
package com.ig.android.core.dealing.streaming

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.rx.RefCountStreamCache
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.isKnockout
import com.ig.android.core.dealing.streaming.exchange.ExchangeRateSubscription
import com.ig.android.core.dealing.streaming.heartbeat.HeartbeatSubscription
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.order.OrderSubscriptionFactory
import com.ig.android.core.dealing.streaming.order.OrdersUpdateSubscriptionFactory
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.streaming.position.subscription.PositionSubscriptionFactory
import com.ig.android.core.dealing.streaming.position.subscription.PositionUpdateSubscriptionFactory
import com.ig.android.core.dealing.streaming.swap.SwapRates
import com.ig.android.core.dealing.streaming.swap.SwapRatesSubscription
import com.ig.android.core.instruments.Frequency
import com.ig.android.core.instruments.InstrumentsFacade
import com.ig.android.core.instruments.StreamMode
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.math.BigDecimal

/**
 * The constructor is internal, so instances come from inside this module; heartbeatSubscription is
 * used only to build the heartbeat field.
 */
class StreamRepository internal constructor(
  heartbeatSubscription:              HeartbeatSubscription,
  private val exchangeRateSubscription:  ExchangeRateSubscription,
  private val swapRatesSubscription:     SwapRatesSubscription,
  private val instrumentsFacade:         InstrumentsFacade,
  private val positionSubscriptionFactory:             PositionSubscriptionFactory,
  private val orderSubscriptionFactory:                OrderSubscriptionFactory,
  private val positionsUpdateSubscriptionFactory:      PositionUpdateSubscriptionFactory,
  private val ordersUpdateSubscription:                OrdersUpdateSubscriptionFactory
) {

  /**
   * replay(1).refCount() shares one upstream heartbeat subscription among all collectors, gives a
   * late subscriber the latest beat, and drops the upstream once the last collector cancels.
   */
  val heartbeat: Flowable<Long> =
    heartbeatSubscription.streamHeartbeats().replay(1).refCount()

  /**
   * Always requests delayed rates at NON_TRADEABLE frequency; subscribeRates routes delayed
   * markets here too, so they stream at this frequency even when TRADEABLE was asked for.
   */
  fun streamRegularRates(
    marketData: MarketData,
    account:    Account
  ): Flowable<Rates.Regular> =
    instrumentsFacade.delayedRates(
      account, Frequency.NON_TRADEABLE, marketData
    )

  /**
   * knockoutLevel only matters for knockout markets that are not delayed, as subscribeRates shows.
   */
  fun streamRates(
    marketData:      MarketData,
    account:         Account,
    knockoutLevel:   KnockoutLevelSource? = null
  ): Flowable<out Rates> =
    subscribeRates(marketData, account, Frequency.TRADEABLE, knockoutLevel)

  fun streamNonTradeableRates(
    marketData:    MarketData,
    account:       Account,
    knockoutLevel: KnockoutLevelSource? = null
  ): Flowable<out Rates> =
    subscribeRates(
      marketData, account, Frequency.NON_TRADEABLE, knockoutLevel
    )

  /**
   * Needs no account and uses NOT_CACHED mode, where streamMarketDepth uses CACHED.
   */
  fun streamAuditedRates(
    marketData: MarketData
  ): Flowable<Rates.Audited> =
    instrumentsFacade.auditedRates(
      Frequency.TRADEABLE, marketData, StreamMode.NOT_CACHED
    )

  /**
   * Seeds the stream with the rates snapshot already held in marketData;
   * streamMtfNonTradeableRates differs only in frequency.
   */
  fun streamMtfRates(
    marketData: MtfMarketData,
    account:    Account
  ): Flowable<Rates.Mtf> =
    instrumentsFacade.mtfRates(
      account, Frequency.TRADEABLE, marketData, marketData.ratesSnapshot
    )

  fun streamMtfNonTradeableRates(
    marketData: MtfMarketData,
    account:    Account
  ): Flowable<Rates.Mtf> =
    instrumentsFacade.mtfRates(
      account, Frequency.NON_TRADEABLE, marketData, marketData.ratesSnapshot
    )

  /**
   * A subscription is built per call from the decimal count and initial value, then subscribed for
   * dealId; RefCountStreamCache is seeded with that same initial value.
   */
  fun <R : OrderRates> streamOrderRates(
    initialValue: R,
    dealId:       String,
    protocolPriceDecimals: Int
  ): Flowable<R> =
    orderSubscriptionFactory
      .createSubscription(protocolPriceDecimals, initialValue)
      .subscribe(dealId)
      .compose(RefCountStreamCache(initialValue))

  /**
   * dealId is passed both to the subscription factory and to subscribe, so the stream is narrowed
   * to this deal on top of subscribing for it. The subscription kind follows the account, so the
   * caller must pass the initial value of the kind that account streams.
   */
  @Suppress("UNCHECKED_CAST")
  fun <R : PositionRates> streamPositionRates(
    initialValue:  R,
    dealId:        String,
    account:       Account,
    protocolPriceDecimals: Int
  ): Flowable<R> =
    (positionSubscriptionFactory
      .subscribe(dealId, account, protocolPriceDecimals)
      .subscribe(dealId) as Flowable<R>)
      .compose(RefCountStreamCache(initialValue))

  /**
   * Order update streams take the whole Account, while the position update streams below take only
   * an account id string.
   */
  fun streamOtcOrderUpdates(
    account: Account
  ): Flowable<DealUpdate<OrderData.Otc.List>> =
    ordersUpdateSubscription.observeOtcOrders(account)

  fun streamShareDealingOrderUpdates(
    account: Account
  ): Flowable<DealUpdate<OrderData.ShareDealing>> =
    ordersUpdateSubscription.observeShareOrders(account)

  fun streamMtfOrderUpdates(
    account: Account
  ): Flowable<DealUpdate<OrderData.Mtf>> =
    ordersUpdateSubscription.observeMtfOrders(account)

  /**
   * Yields only MTF position updates, the counterpart of streamMtfOrderUpdates.
   */
  fun streamPositionUpdates(
    accountId: String
  ): Flowable<DealUpdate<PositionData.Mtf>> =
    positionsUpdateSubscriptionFactory.subscribeMtfPositions(accountId)

  fun streamOtcPositionUpdates(
    accountId: String
  ): Flowable<DealUpdate<PositionData.Otc.List>> =
    positionsUpdateSubscriptionFactory.subscribeOtcPositions(accountId)

  fun streamShareDealingPositionUpdates(
    accountId: String
  ): Flowable<DealUpdate<PositionData.ShareDealing>> =
    positionsUpdateSubscriptionFactory.subscribeShareDealingPositions(accountId)

  /**
   * The caller chooses the scheduler emissions arrive on; depth is always requested at TRADEABLE
   * frequency in CACHED mode.
   */
  fun streamMarketDepth(
    emissionScheduler: Scheduler,
    account:           Account,
    instrument:        Instrument
  ): Flowable<MarketDepth> =
    instrumentsFacade.marketDepth(
      account, Frequency.TRADEABLE, instrument,
      StreamMode.CACHED, emissionScheduler
    )

  /**
   * RefCountStreamCache gets null, so unlike the order and position streams no seed value is
   * supplied; streamSwapRates does the same.
   */
  fun streamExchangeRate(exchangeRateEpic: String): Flowable<BigDecimal> {
    return exchangeRateSubscription
      .streamExchangeRate(exchangeRateEpic)
      .compose(RefCountStreamCache(null))
  }

  fun streamSwapRates(epic: String, periodId: Int): Flowable<SwapRates> {
    return swapRatesSubscription
      .subscribe(epic, periodId)
      .compose(RefCountStreamCache(null))
  }

  /**
   * Branch order matters: isDelayed is checked first, so a delayed knockout market gets plain
   * delayed rates, ignoring both frequency and knockoutLevel.
   */
  private fun subscribeRates(
    marketData:    MarketData,
    account:       Account,
    frequency:     Frequency,
    knockoutLevel: KnockoutLevelSource?
  ): Flowable<out Rates> = when {
      marketData.isDelayed ->
        streamRegularRates(marketData, account)
      // With no knockoutLevel given, a Value source wrapping Empty is passed rather than null.
      marketData.isKnockout() ->
        instrumentsFacade.knockoutRates(
          account, frequency, marketData, marketData.ratesSnapshot,
          knockoutLevel
            ?: KnockoutLevelSource.Value(Empty)
        )
      else ->
        instrumentsFacade.regularRates(
          account, frequency, marketData, marketData.ratesSnapshot
        )
    }
}
