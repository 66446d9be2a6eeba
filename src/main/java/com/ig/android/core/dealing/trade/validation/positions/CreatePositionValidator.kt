/*
 * Validates a request to open an OTC position. It plugs into AbstractModelValidator a consistency
 * validator, a tradeable-only market status check and the OTC price strategy, which reads the
 * model's rates. It also supplies a converter and a business validator. The converter turns a raw
 * CreatePositionModel into a ValidCreatePositionModel by mapping the stop, limit and slippage
 * inputs and force-unwrapping the required fields. The business validator then combines the size,
 * stop, limit and limit-price checks on the converted model into one status.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.data.toStopType
import com.ig.android.core.dealing.data.api.SlippageMapper
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.MinDealSizeValidator
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.positions.business.CreatePositionStopLimitValidator
import com.ig.android.core.dealing.trade.validation.positions.consistency.CreatePositionModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import java.math.BigDecimal

/**
 * The dealing rules, unit, boundary calculator, scaling factor and controlled spread are not
 * stored as properties; they are only used to build the nested validators.
 */
class CreatePositionValidator(
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val slippageMapper: SlippageMapper,
    dealingRules: DealingRules,
    unit: SizeUnit,
    otcSizeBoundaryCalculator: OtcSizeBoundaryCalculator,
    scalingFactor: BigDecimal,
    controlledSpread: BigDecimal,
) : AbstractModelValidator<CreatePositionModel, ValidCreatePositionModel>(
    CreatePositionModelConsistencyValidator(dealingRules = dealingRules),
    MarketStatusValidatorFactory.tradeableOnlyValidator,
    PricesValidationStrategyFactory.otc(),
    { it.rates },
) {

    // Stop and limit distances are judged against the dealing rules, with the scaling factor and
    // controlled spread passed through unchanged.
    private val stopLimitValidator =
        CreatePositionStopLimitValidator(
            dealingRules = dealingRules,
            scalingFactor = scalingFactor,
            controlledSpread = controlledSpread,
        )

    // A too-small size is reported through the CreatePosition-specific
    // CreateSizeLessThanMinDealSize error, passed as a constructor reference.
    private val minDealSizeValidator =
        MinDealSizeValidator(
            dealingRules = dealingRules,
            otcSizeBoundaryCalculator = otcSizeBoundaryCalculator,
            unit = unit,
            createSizeLessThanMinDealSize = ModelValidationStatus.Error.CreatePosition::CreateSizeLessThanMinDealSize,
        )

    private val minDealSizeCheck = { model: ValidCreatePositionModel ->
        minDealSizeValidator.validateDealSize(model.size, model.currency)
    }

    private val limitPriceCheck = { model: ValidCreatePositionModel ->
        buildStatus {
            if (model.orderType == PositionOrderType.LIMIT) {
                // This value is the controlled risk produced by the slippage mapping in
                // modelFactory, so a LIMIT order whose mapping gave null throws here.
                val pointsThrough = model.pointsThroughCurrentPrice!!
                // For example, a value of 0 or -1.5 adds an error whose size is "0" or "-1.5",
                // while 2 passes; toPlainString keeps the text free of exponent notation.
                addIfTrue(
                    pointsThrough <= BigDecimal.ZERO,
                ) {
                    ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller(
                        size = pointsThrough.toPlainString(),
                    )
                }
            }
        }
    }

    // The slippage mapping supplies both the order type and the points-through value, so the
    // limit-price check depends on this mapping. Any null among the force-unwrapped fields throws
    // instead of producing a status.
    private val modelFactory = { model: CreatePositionModel ->

        val stop =
            when (val s = model.stopInput) {
                is StopInput.Level -> {
                    // A stop given as a level is always mapped as NORMAL, with no increment or
                    // distance.
                    stopMapper.createLevel(
                        type = StopType.NORMAL,
                        level = s.level,
                        increment = null,
                        distance = null,
                    )
                }

                is StopInput.Distance -> {
                    val stopType = s.toStopType()
                    // Only a trailing distance stop carries an increment; every other distance
                    // stop passes null.
                    val increment = (s as? StopInput.Distance.Trailing)?.increment
                    stopMapper.createDistance(
                        type = stopType,
                        distance = s.distance,
                        increment = increment,
                    )
                }
            }

        val limit =
            when (val l = model.limitInput) {
                is LimitInput.Level -> limitMapper.levelFromDecimal(l.level)
                is LimitInput.Distance -> limitMapper.distanceFromDecimal(l.distance)
            }

        val (slippageDealMode, controlledRisk) = slippageMapper.mapSlippage(model.slippage!!)
        ValidCreatePositionModel(
            rates = model.rates!!,
            isForceOpen = model.forceOpen,
            direction = model.direction!!,
            size = model.size!!,
            currency = model.currency!!,
            knockoutLevel = model.knockoutLevel,
            orderType = slippageDealMode,
            pointsThroughCurrentPrice = controlledRisk,
            timeInForce = model.positionTimeInForce!!,
            limit = limit,
            stop = stop,
        )
    }

    // The getter returns the same lambda instance on every access.
    override val businessModelConverter: (CreatePositionModel) -> ValidCreatePositionModel
        get() = modelFactory

    // All four checks run on every converted model, and their statuses are added in this order.
    private val validationRules = { model: ValidCreatePositionModel ->
        buildStatus {
            addStatus(minDealSizeCheck(model))
            addStatus(stopLimitValidator.validateStop(model))
            addStatus(stopLimitValidator.validateLimit(model))
            addStatus(limitPriceCheck(model))
        }
    }

    override val businessModelValidator: (ValidCreatePositionModel) -> ModelValidationStatus
        get() = validationRules
}
