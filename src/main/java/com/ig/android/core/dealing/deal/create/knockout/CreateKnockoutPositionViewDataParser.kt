/*
 * Builds a position-creation model from the knockout deal form by combining three inputs: the view
 * data, the market's chosen currency and the latest knockout rates. The combined stream passes a
 * new value only when the view data changes. If the current rates already carry the requested
 * knockout level, one model is built at once. Otherwise models are built from the next rate
 * updates instead. buildPositionModel turns the text fields into numbers and fills in default stop
 * and limit inputs before calling the model factory.
 */
package com.ig.android.core.dealing.deal.create.knockout

import androidx.lifecycle.LifecycleObserver
import com.ig.android.core.base.toObservable
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsDataParser
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

class CreateKnockoutPositionViewDataParser @Inject constructor(
  private val marketDealerStreams: MarketDealerStreams,
  private val ratesStream: Flowable<out Rates>,
  private val advancedDealingOptionsDataParser: AdvancedDealingOptionsDataParser,
  @CreatePositionOrderTypeDeterminer
  private val positionOrderTypeDeterminer: PositionOrderTypeDeterminer
) : ViewDataParser<CreatePositionModel, Data>,
  LifecycleObserver {

  override fun parse(dataStream: Observable<out Data>): Observable<CreatePositionModel> {
    val currencyStream = marketDealerStreams.marketDetail
      .map(DefaultCurrencySelector)
    // Only Rates.Knockout values pass this filter, and under backpressure only the newest is kept,
    // so combineLatest sees the most recent knockout rate.
    val knockoutRatesStream = ratesStream.ofType<Rates.Knockout>()
      .onBackpressureLatest()
      .toObservable()

    return Observables.combineLatest(dataStream, currencyStream, knockoutRatesStream)
      .distinctUntilChanged(DataSelector)
      .flatMap { (viewData, currency, rates) ->
        if (rates.knockoutRates.knockoutLevel != null && rates.knockoutRates.knockoutLevel == viewData.viewData.knockoutLevel.toBigDecimalOrNull()) {
          buildPositionModel(viewData, currency, rates).toObservable()
        } else {
          // Current rates don't match the requested knockout level, so build from the next rate updates
          ratesStream.take(2).toObservable()
            .map { newRates -> buildPositionModel(viewData, currency, newRates) }
        }
      }
  }

  private fun buildPositionModel(
    viewData: Data,
    currency: Currency.Detailed,
    rates: Rates
  ): CreatePositionModel {
    // The order options are derived from the advanced data and the injected determiner; the pair
    // is destructured into force and orderType.
    val (force, orderType) = advancedDealingOptionsDataParser.parseOrderOptions(viewData.advancedData, positionOrderTypeDeterminer)

    // Text that isn't a valid number becomes null and is passed on as is.
    val size = viewData.viewData.creatingSize.toBigDecimalOrNull()
    val knockoutLevel = viewData.viewData.knockoutLevel.toBigDecimalOrNull()
    // When no stop/limit data is present, both default to distance inputs with a null value.
    val stopInput = viewData.stopLimitData?.stopInput ?: StopInput.Distance.Normal(null)
    val limitInput = viewData.stopLimitData?.limitInput ?: LimitInput.Distance(null)
    return CreatePositionModel.create(
      rates,
      size,
      knockoutLevel,
      currency,
      force,
      stopInput,
      limitInput,
      orderType
    )
  }

  private object DefaultCurrencySelector : Function<MarketData.Detail, Currency.Detailed> {

    override fun apply(detail: MarketData.Detail): Currency.Detailed {
      // If no currency is flagged as default, the first one is used; an empty list makes first()
      // throw NoSuchElementException.
      return detail.currencies.firstOrNull { it.isDefault }
        ?: detail.currencies.first()
    }
  }

  private object DataSelector :
    Function<Triple<Data, Currency.Detailed, Rates.Knockout>, Data> {

    /**
     * Gives the key for distinctUntilChanged: the view data from the combined triple.
     */
    override fun apply(triple: Triple<Data, Currency.Detailed, Rates.Knockout>): Data {
      return triple.first
    }
  }
}
