/*
 * Builds a TicketValidator for each kind of order and position ticket. Every method combines the
 * shared streamingStatus observable with a ModelValidator from modelValidatorFactory and an
 * injector from ModelInjectorFactory. Non-stream arguments such as market details and direction go
 * only to modelValidatorFactory, while the Flowable arguments go only to the injector. Because
 * they share one streamingStatus observable, each validator's stream output follows the same
 * status source.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.interactors.ModelInjectorFactory
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.PositionRatesWithSource
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidQuickClosePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable

class TicketValidatorFactory(
        private val streamingStatus: Observable<Boolean>,
        private val modelValidatorFactory: ModelValidatorFactory
) {

    /**
     * Pairs noValidation with ModelInjectorFactory.identity() for tickets whose model and valid
     * model are both Unit.
     */
    fun createValidator(): TicketValidator<Unit, Unit> {
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.noValidation(),
                ModelInjectorFactory.identity()
        )
    }

    fun createEditOrderValidator(
            marketData: MarketData.Detail,
            direction: Direction,
            ratesStream: Flowable<out Rates>,
            orderRates: Flowable<OrderRates.Otc>
    ): TicketValidator<EditOrderModel, ValidEditOrderModel> {
        // Direction and market details feed the validator, while the instrument rates and the OTC
        // order rates feed the injector applied to the edited order models before validation.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.editOrderValidator(marketData, direction),
                ModelInjectorFactory.editOrder(ratesStream, orderRates)
        )
    }

    fun createCreateOrderValidator(
            marketData: MarketData.Detail,
            ratesStream: Flowable<out Rates>
    ): TicketValidator<CreateOrderModel, ValidCreateOrderModel> {
        // Market details go to the validator; only the rates stream goes to the injector.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.createOrderValidator(marketData),
                ModelInjectorFactory.createOrder(ratesStream)
        )
    }

    fun createMtfDeleteOrderValidator(
            ratesStream: Flowable<Rates.Mtf>
    ): TicketValidator<MtfDeleteOrderModel, Unit> {
        // Needs no market details, and a successful validation produces Unit rather than a
        // dedicated valid model type.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.mtfDeleteOrderValidator(),
                ModelInjectorFactory.mtfDeleteOrder(ratesStream)
        )
    }

    fun createClosePositionValidator(
            ratesStream: Flowable<out Rates>,
            positionRatesStream: Flowable<out PositionRates.Otc>
    ): TicketValidator<ClosePositionModel, ValidClosePositionModel> {
        // The close validator takes no arguments; both the instrument rates and the OTC position
        // rates go to the injector.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.closePositionValidator(),
                ModelInjectorFactory.closePosition(ratesStream, positionRatesStream)
        )
    }

    fun createQuickClosePositionValidator(
            ratesStream: Flowable<out Rates>,
            buyPositionRates: Flowable<PositionRatesWithSource>,
            sellPositionRates: Flowable<PositionRatesWithSource>
    ): TicketValidator<QuickClosePositionModel, ValidQuickClosePositionModel> {
        // Separate buy and sell position-rate streams, each carrying its source, are passed to the
        // injector for the quick-close model.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.quickClosePositionValidator(),
                ModelInjectorFactory.quickClosePosition(ratesStream, buyPositionRates, sellPositionRates)
        )
    }

    fun createEditPositionValidator(
            marketData: MarketData.Detail,
            direction: Direction,
            ratesStream: Flowable<out Rates>,
            positionRatesStream: Flowable<out PositionRates.Otc>
    ): TicketValidator<EditPositionModel, ValidEditPositionModel> {
        // Mirrors createEditOrderValidator, with OTC position rates in place of order rates.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.editPositionValidator(marketData, direction),
                ModelInjectorFactory.editPosition(ratesStream, positionRatesStream)
        )
    }

    fun createCreatePositionValidator(
            marketData: MarketData.Detail,
            ratesStream: Flowable<out Rates>
    ): TicketValidator<CreatePositionModel, ValidCreatePositionModel> {
        // Has the same model types as createAlternateCreatePositionValidator; the two differ only
        // in the validator and injector variants chosen.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.createPositionValidator(marketData),
                ModelInjectorFactory.createPosition(ratesStream)
        )
    }

    fun createMtfCreateOrderValidator(
            ratesStream: Flowable<Rates.Mtf>,
            exposure: Flowable<MtfPositionOrderExposure>
    ): TicketValidator<MtfCreateOrderModel, ValidMtfCreateOrderModel> {
        // The MTF rates and the position and order exposure stream go to the injector, while the
        // validator is built without arguments.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.mtfCreateOrderValidator(),
                ModelInjectorFactory.mtfCreateOrder(ratesStream, exposure)
        )
    }

    fun createAlternateCreatePositionValidator(
            marketData: MarketData.Detail,
            ratesStream: Flowable<out Rates>
    ): TicketValidator<CreatePositionModel, ValidCreatePositionModel> {
        // Uses the knockout variants of both the validator and the injector while keeping the
        // CreatePositionModel input type.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.knockoutCreatePositionValidator(marketData),
                ModelInjectorFactory.knockoutCreatePosition(ratesStream)
        )
    }

    fun createMtfEditOrderValidator(
            ratesStream: Flowable<Rates.Mtf>,
            orderRates: Flowable<OrderRates.Mtf>
    ): TicketValidator<MtfEditOrderModel, ValidMtfEditOrderModel> {
        // MTF counterpart to createEditOrderValidator, taking no market details or direction and
        // using MTF order rates in place of OTC ones.
        return TicketValidator(
                streamingStatus,
                modelValidatorFactory.mtfEditOrderValidator(),
                ModelInjectorFactory.mtfEditOrder(ratesStream, orderRates)
        )
    }
}
