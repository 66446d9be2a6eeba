/*
 * Turns a caller-supplied comparison into a status. extractor derives a value from the model,
 * compareFunction checks that value against the same model, and the result goes to addIfTrue
 * together with nothingToEditFactory.
 */
package com.ig.android.core.dealing.trade.validation

class NothingToEditValidator<out PositionOrOrderRatesT, ModelT>(
    private val extractor: (ModelT) -> PositionOrOrderRatesT,
    private val nothingToEditFactory: () -> ModelValidationStatus.Error,
    private val compareFunction: (PositionOrOrderRatesT, ModelT) -> Boolean
) {
    fun validate(model: ModelT): ModelValidationStatus {
        val positionOrOrderRates = extractor(model)
        return buildStatus {
            addIfTrue(compareFunction(positionOrOrderRates, model)) { nothingToEditFactory() }
        }
    }
}
