/*
 * Builds a CreatePositionModel from each pairing of ticket input with the latest rates, so a
 * change on either stream yields a new model.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.toMarketDirectionOrNull
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.instruments.data.Rates

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

class CreateFxPositionViewDataParser @Inject constructor(
    private val ratesStream: Flowable<out Rates>
) : ViewDataParser<CreatePositionModel, Data> {
  /**
   * A size or slippage string that does not parse becomes null rather than an error; the ticket
   * type is always FX_MARKET and the knockout level is always null.
   */
  private fun Data.toCreatePositionModel(rates: Rates): CreatePositionModel {
    val marketDirection = this.viewData.direction.toMarketDirectionOrNull()

    val creatingSize = this.viewData.creatingSize.toBigDecimalOrNull()
    // Without stop/limit data, a distance input holding null is used, so the model never receives
    // a null stop or limit input.
    val stopInput = stopLimitData?.stopInput ?: StopInput.Distance.Normal(null)
    val limitInput = stopLimitData?.limitInput ?: LimitInput.Distance(null)
    val positionTimeInForce = this.fillOption.toPositionTimeInForce()
    val hasForceOpen = this.viewData.forceOpen
    val currency = this.viewData.currency
    val ticketType = CreatePositionModel.TicketType.FX_MARKET
    val slippageFactor =
        Slippage.Value(this.viewData.slippage.toBigDecimalOrNull())

    return CreatePositionModel(
        rates = rates,
        forceOpen = hasForceOpen,
        direction = marketDirection,
        size = creatingSize,
        knockoutLevel = null,
        currency = currency,
        positionTimeInForce = positionTimeInForce,
        stopInput = stopInput,
        limitInput = limitInput,
        slippage = slippageFactor,
        ticketType = ticketType
    )
  }

  override fun parse(dataStream: Observable<out Data>): Observable<CreatePositionModel> {
    return Observables
        .combineLatest(dataStream, ratesStream.onBackpressureLatest().toObservable())
        .distinctUntilChanged { a, b -> a.first == b.first && a.second == b.second }
        .map { (data, rates) -> data.toCreatePositionModel(rates) }
  }
}
