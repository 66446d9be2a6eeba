package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidQuickClosePositionModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory

/**
 * Wires the quick-close checks into the shared validator: QuickClosePositionModelConsistencyValidator checks the raw model,
 * ValidModelMapper converts it, and StatusMapper checks the converted model.
 */
object QuickClosePositionValidator : AbstractModelValidator<QuickClosePositionModel, ValidQuickClosePositionModel>(
    modelConsistencyValidator = QuickClosePositionModelConsistencyValidator(),
    marketStatusValidator = MarketStatusValidatorFactory.tradeableValidator,
    pricesValidationStrategy = PricesValidationStrategyFactory.otc(),
    ratesExtractor = RatesSelector
) {
    /**
     * Receives the non-null model, so it relies on the converter having run after QuickClosePositionModelConsistencyValidator
     * returned Ok.
     */
    override val businessModelValidator: (ValidQuickClosePositionModel) -> ModelValidationStatus = StatusMapper
    override val businessModelConverter: (QuickClosePositionModel) -> ValidQuickClosePositionModel = ValidModelMapper
}
