/*
 * Builds the reactive streams a create-order ticket shows, from the user's edited order model and
 * its validated form. Margin and both cost estimates are derived only from the validated model.
 * Notional value, value per pip, order type and size boundary are derived from the raw model, so
 * they update while the order is still invalid. Each of these maps the model into a combiner or
 * calculator input, and together they use the factory's fixed market data and live prices. The
 * size boundary is returned as an Observable, while the other derived streams are Flowables.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCombiner
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.estimate.EstimateCostProvider
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.notional.NotionalValueCombiner
import com.ig.android.core.dealing.trade.notional.NotionalValueInput
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCombiner
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeInput
import com.ig.android.core.dealing.trade.perpip.ValuePerPipCalculator
import com.ig.android.core.dealing.trade.perpip.ValuePerPipInput
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Prices
import io.reactivex.Flowable
import io.reactivex.Observable

@SuppressWarnings("LongParameterList")
internal class CreateOrderStreamsFactory(
    private val marketData: MarketData.Detail,
    private val estimateCostProvider: EstimateCostProvider<ValidCreateOrderModel>,
    private val marginResolver: MarginResolver<ValidCreateOrderModel, CreateOrderRequest>,
    private val pricesStream: Flowable<Prices>,
    private val notionalValueCombiner: NotionalValueCombiner,
    private val otcSizeBoundaryCombiner: OtcSizeBoundaryCombiner,
    private val valuePerPipCalculator: ValuePerPipCalculator,
    private val orderTypeCombiner: OrderTypeCombiner
) {
    /**
     * The arguments are positional and must follow the CreateOrderStreams constructor's parameter
     * order. estimateCosts and estimateCostsLatest both read the same validated model stream.
     */
    fun createStreams(
        model: Observable<CreateOrderModel>,
        validModel: Observable<Optional<ValidCreateOrderModel>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): CreateOrderStreams = CreateOrderStreams(
        marginResolver.resolve(validModel),
        validationStatusStream,
        estimateCostProvider.estimateCosts(validModel),
        estimateCostProvider.estimateCostsLatest(validModel),
        model.createNotionalValueStream(),
        model.createValuePerPipStream(),
        model.createOrderTypeStream(),
        model.createSizeBoundaryStream()
    )

    private fun Observable<CreateOrderModel>.createNotionalValueStream()
            : Flowable<Optional<MonetaryAmount>> {
        // A null deal size is passed through fromNullable instead of being filtered, so each model
        // change still reaches the combiner.
        return notionalValueCombiner.combine(this.map { NotionalValueInput.fromNullable(it.dealSize) }, marketData)
    }

    private fun Observable<CreateOrderModel>.createOrderTypeStream()
            : Flowable<Optional<OtcOrderType>> {
        // Direction and order level from each model are paired with live prices, so the order type
        // can change with the market even when the model does not.
        return orderTypeCombiner.combineOrderTypes(
            this.map { OrderTypeInput.create(it.direction, it.orderLevel) },
            pricesStream
        )
    }

    private fun Observable<CreateOrderModel>.createSizeBoundaryStream()
            : Observable<Optional<SizeBoundary>> {
        // A null currency becomes an empty Optional. The unit and dealing rules come from market
        // data and do not change for this factory.
        return otcSizeBoundaryCombiner.observeBoundary(
            this.map { it.currency.toOptional() },
            marketData.unit,
            marketData.dealingRules
        )
    }

    private fun Observable<CreateOrderModel>.createValuePerPipStream()
            : Flowable<Optional<MonetaryAmount>> {
        // Deal size and currency are packed together by optionalOf before the calculator combines
        // them with market data.
        return valuePerPipCalculator.calculate(this.map { ValuePerPipInput.optionalOf(it.dealSize, it.currency) }, marketData)
    }
}
