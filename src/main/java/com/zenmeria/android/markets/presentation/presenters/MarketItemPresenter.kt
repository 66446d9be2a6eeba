/*
 * Fills one market list row. bind shows placeholders, sets the static fields, then streams the
 * item's rates paired with the first account info, updating prices, statistics and the status icon
 * on each tick. Buy, sell and resetDirection install a deal action on the view only when the item
 * is tradeable. unbind is what disposes the rates subscription and drops the model and view, so a
 * reused row is unbound before it is bound again.
 */
package com.zenmeria.android.markets.presentation.presenters

import androidx.annotation.DrawableRes
import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.markets.data.toIcon
import com.ig.android.core.instruments.data.Rates
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.presentation.MarketsNavigator
import com.zenmeria.android.markets.presentation.helpers.NetChangeParser
import com.zenmeria.android.markets.presentation.helpers.PCTChangeParser
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class MarketItemPresenter @Inject constructor(
        private val netChangeParser: NetChangeParser,
        private val pctChangeParser: PCTChangeParser,
        private val marketsNavigator: MarketsNavigator,
        private val accountInfoProvider: MarketsAccountInfoProvider) {

  private var itemModel: MarketListItemModel? = null
  /**
   * Starts as an already-disposed Disposable, so unbind before any bind still has something to
   * dispose.
   */
  private var subscription: Disposable = Disposables.disposed()
  private var itemView: MarketItemView? = null

  /**
   * The icon follows the market status; withoutCall is true only for stockbroking accounts, and
   * isList is always true here.
   */
  @DrawableRes
  private fun resolveIconRes(
          rates: Rates,
          marketListItemModel: MarketListItemModel,
          accountType: AccountType): Int =
          rates.marketStatus.toIcon(
                  isEditable = marketListItemModel.isEditable(),
                  plain = marketListItemModel.isCurrencyDmaTradable(),
                  withoutCall = accountType is AccountType.Stockbroking,
                  isList = true
          )

  /**
   * With no model or an untradeable one, the view keeps whatever deal action it already had.
   */
  private fun showDealTicket(direction: DealDirection) {
    val model = itemModel
    if (model != null && isTradeable(model)) {
      itemView?.setDealAction { activity ->
        marketsNavigator.openDealTicketWithDirection(
                activity = activity,
                data = DealTicketData(
                        marketName = model.instrumentName,
                        epic = model.epic,
                        marketType = model.marketType),
                direction = direction)
      }
    }
  }

  /**
   * A currency-DMA-tradable item on a non-stockbroking account gives false; any item that is not
   * DMA-tradable gives true.
   */
  private fun isTradeable(model: MarketListItemModel): Boolean =
          !model.isCurrencyDmaTradable() ||
                  accountInfoProvider.accountType is AccountType.Stockbroking


  /**
   * Wipes the previous row's values before new rates arrive; 0 is no drawable resource.
   */
  private fun showPlaceholders() {
    itemView?.run {
      setPricesVisible(true)
      clearPrices()
      setLow(DASH)
      setHigh(DASH)
      setNetChange(DASH)
      setPercentageChange(DASH)
      setIconRes(0)
    }
  }

  fun onBuyClicked() = showDealTicket(DealDirection.BUY)

  fun onSellClicked() = showDealTicket(DealDirection.SELL)

  fun bind(marketItemView: MarketItemView, item: MarketListItemModel) {
    itemView = marketItemView
    // itemView is assigned first so the placeholders reach the new view.
    showPlaceholders()
    itemModel = item

    with(marketItemView) {
      setInstrumentName(item.instrumentName)

      val displayPeriod = item.displayPeriod
      // A blank, null or lone "-" period hides the period.
      setPeriodVisible(!displayPeriod.isNullOrBlank() && displayPeriod != "-")
      // The period text is set even when it is hidden.
      setPeriod(displayPeriod)

      setDelayTimeVisible(item.hasDelayTime())
      if (item.hasDelayTime()) {
        setDelayTime(item.delayTime.toString())
      }
    }

    // Only the first account info is used; rates keep streaming for it
    subscription = accountInfoProvider.observeAccountInfo()
          .firstOrError()
          .flatMapPublisher { accountInfo ->
            item.rates
                  .map { rates -> Pair(rates, accountInfo.accountType) }
          }
          .subscribe { (rates, accountType) ->
            when (rates) {
              is Rates.Knockout -> {
                // Knockout rows hide the price section but still receive bid and offer.
                marketItemView.setPricesVisible(false)
                marketItemView.setBid(rates.prices.bid)
                marketItemView.setOffer(rates.prices.offer)
              }
              is Rates.Regular, is Rates.Audited -> {
                marketItemView.setPricesVisible(true)
                marketItemView.setBid(rates.prices.bid)
                marketItemView.setOffer(rates.prices.offer)
              }
              is Rates.Mtf -> throw IllegalArgumentException("MTF rates are supported by MtfItemBinder")
            }
            // Low and high are shown raw, while net and percentage change pass through their
            // parsers.
            with(rates.statistics) {
              marketItemView.setLow(low)
              marketItemView.setHigh(high)
              marketItemView.setNetChange(netChangeParser.formatNetChange(netChange))
              marketItemView.setPercentageChange(pctChangeParser.formatPercentChange(changePercentage))
            }
            // Recomputed on each tick because the market status can change.
            marketItemView.setIconRes(resolveIconRes(rates, item, accountType))
          }
  }

  fun unbind() {
    itemModel = null
    subscription = RxUtils.disposeSafely(subscription)
    itemView = null
  }

  /**
   * Reinstalls the deal action with no direction, under the same tradeable check as buy and sell.
   */
  fun resetDirection() = showDealTicket(DealDirection.NONE)
}
