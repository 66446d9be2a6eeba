/*
 * Builds ModelValidator instances for each dealing action: closing, creating and editing
 * positions, creating and editing orders, MTF order actions, and a pass-through. The constructor
 * holds mappers, a heartbeat provider and two size-boundary calculators, which are shared by the
 * validators it creates. Methods that take MarketData.Detail copy its dealing rules, unit, scaling
 * factor or controlled spread into a new validator, so each such validator fits only the market it
 * was built for. Methods with no parameters either build a validator from the shared collaborators
 * alone or return one existing instance.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.data.api.SlippageMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.HeartbeatProvider
import com.ig.android.core.dealing.trade.dealsize.MtfDealSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCalculator
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.validation.order.CreateOrderValidator
import com.ig.android.core.dealing.trade.validation.order.EditOrderValidator
import com.ig.android.core.dealing.trade.validation.order.MtfCreateOrderValidator
import com.ig.android.core.dealing.trade.validation.order.MtfDeleteOrderValidator
import com.ig.android.core.dealing.trade.validation.order.MtfEditOrderValidator
import com.ig.android.core.dealing.trade.validation.positions.ClosePositionValidator
import com.ig.android.core.dealing.trade.validation.positions.CreatePositionValidator
import com.ig.android.core.dealing.trade.validation.positions.EditPositionValidator
import com.ig.android.core.dealing.trade.validation.positions.KnockoutCreatePositionValidator
import com.ig.android.core.dealing.trade.validation.positions.QuickClosePositionValidator

/**
 * Holds only collaborators and no per-market state, so one factory can serve many markets;
 * market-specific values arrive with each call.
 */
class ModelValidatorFactory(
    private val heartbeatProvider: HeartbeatProvider,
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val slippageMapper: SlippageMapper,
    private val otcSizeBoundaryCalculator: OtcSizeBoundaryCalculator,
    private val mtfDealSizeBoundaryCalculator: MtfDealSizeBoundaryCalculator
) {
    /**
     * Closing needs only slippage mapping and takes no market data, so the same setup is used for
     * any market.
     */
    fun closePositionValidator(): ModelValidator<ClosePositionModel, ValidClosePositionModel> =
        ClosePositionValidator(
            slippageMapper = slippageMapper
        )

    /**
     * A new OrderTypeCalculator is created for each validator instead of being shared.
     * dealingRules, unit and scalingFactor are read from marketData once, at this call.
     */
    fun createOrderValidator(marketData: MarketData.Detail): ModelValidator<CreateOrderModel, ValidCreateOrderModel> =
        CreateOrderValidator(
            stopMapper = stopMapper,
            limitMapper = limitMapper,
            heartbeatProvider = heartbeatProvider,
            dealingRules = marketData.dealingRules,
            unit = marketData.unit,
            otcSizeBoundaryCalculator = otcSizeBoundaryCalculator,
            scalingFactor = marketData.scalingFactor,
            orderTypeCalculator = OrderTypeCalculator()
        )

    /**
     * Unlike creation, editing takes Direction as a separate argument, and it is not given unit or
     * otcSizeBoundaryCalculator.
     */
    fun editOrderValidator(
        marketData: MarketData.Detail,
        direction: Direction
    ): ModelValidator<EditOrderModel, ValidEditOrderModel> =
        EditOrderValidator(
            stopMapper = stopMapper,
            limitMapper = limitMapper,
            heartbeatProvider = heartbeatProvider,
            dealingRules = marketData.dealingRules,
            scalingFactor = marketData.scalingFactor,
            direction = direction,
            orderTypeCalculator = OrderTypeCalculator()
        )

    /**
     * Only the MTF size boundary calculator is passed, with no market data or mappers.
     */
    fun mtfCreateOrderValidator(): ModelValidator<MtfCreateOrderModel, ValidMtfCreateOrderModel> =
        MtfCreateOrderValidator(mtfDealSizeBoundaryCalculator)

    /**
     * This is the only validator given controlledSpread. It also receives slippageMapper, which
     * none of the order validators get.
     */
    fun createPositionValidator(marketData: MarketData.Detail): ModelValidator<CreatePositionModel, ValidCreatePositionModel> =
        CreatePositionValidator(
            stopMapper = stopMapper,
            limitMapper = limitMapper,
            slippageMapper = slippageMapper,
            dealingRules = marketData.dealingRules,
            unit = marketData.unit,
            otcSizeBoundaryCalculator = otcSizeBoundaryCalculator,
            scalingFactor = marketData.scalingFactor,
            controlledSpread = marketData.controlledSpread
        )

    /**
     * Receives the stop and limit mappers, direction, dealing rules and scaling factor only, with
     * no slippage mapper or size calculator.
     */
    fun editPositionValidator(
        marketData: MarketData.Detail,
        direction: Direction
    ): ModelValidator<EditPositionModel, ValidEditPositionModel> =
        EditPositionValidator(
            stopMapper = stopMapper,
            limitMapper = limitMapper,
            direction = direction,
            dealingRules = marketData.dealingRules,
            scalingFactor = marketData.scalingFactor
        )

    /**
     * Returns the existing MtfDeleteOrderValidator instance, so every call yields the same object.
     * The Unit result means a success carries no model.
     */
    fun mtfDeleteOrderValidator(): ModelValidator<MtfDeleteOrderModel, Unit> = MtfDeleteOrderValidator

    /**
     * Wraps a standard createPositionValidator built from the same marketData, so both see
     * identical market values.
     */
    fun knockoutCreatePositionValidator(
        marketData: MarketData.Detail,
    ): ModelValidator<CreatePositionModel, ValidCreatePositionModel> =
        KnockoutCreatePositionValidator(
            createPositionValidator(marketData)
        )

    /**
     * As with the delete validator, one shared instance is returned on every call.
     */
    fun mtfEditOrderValidator(): ModelValidator<MtfEditOrderModel, ValidMtfEditOrderModel> =
        MtfEditOrderValidator

    /**
     * For actions with nothing to check, any input of type T gives Valid(Unit) and never Invalid.
     */
    fun <T : Any> noValidation(): ModelValidator<T, Unit> =
        object : ModelValidator<T, Unit> {
            override fun validate(input: T): ModelValidationResult<Unit> =
                ModelValidationResult.Valid(Unit)
        }

    /**
     * Returns the single QuickClosePositionValidator instance, typed as that class rather than as
     * ModelValidator.
     */
    fun quickClosePositionValidator(): QuickClosePositionValidator = QuickClosePositionValidator
}
