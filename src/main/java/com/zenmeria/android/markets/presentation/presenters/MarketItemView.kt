/*
 * Display contract for one market row, driven by MarketItemPresenter: per-field text and
 * visibility, bid and offer prices, a drawable icon and a deal action.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.app.Activity
import androidx.annotation.DrawableRes
import com.ig.android.core.instruments.data.Price

interface MarketItemView {
  fun setInstrumentName(instrumentName: String)

  fun setLow(low: String)

  fun setHigh(high: String)

  fun setNetChange(netChange: String)

  fun setPercentageChange(percentageChange: String)

  fun setDelayTime(delayTime: String)

  fun setPeriodVisible(visible: Boolean)

  fun setDelayTimeVisible(visible: Boolean)

  fun setPricesVisible(visible: Boolean)

  fun clearPrices()

  /**
   * The presenter passes a lambda that opens the deal ticket with a direction for the Activity it
   * receives.
   */
  fun setDealAction(dealAction: (Activity) -> Unit)

  fun setBid(bid: Price)

  fun setOffer(offer: Price)

  fun setIconRes(@DrawableRes iconRes: Int)

  fun setPeriod(period: String)
}
