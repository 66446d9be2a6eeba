package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategy
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates

/**
 * Core validation logic used for:
 * - check if input order/position's model is consistent using [modelConsistencyValidator]
 * - check many things based on the rates ([marketStatusValidator], [pricesValidationStrategy])
 * - check many things based on the business model ([businessModelValidator])
 */
public abstract class AbstractModelValidator<ModelT : Any, BusinessModelT> constructor(
    private val modelConsistencyValidator: (ModelT) -> ModelValidationStatus,
    private val marketStatusValidator: (MarketStatus) -> ModelValidationStatus,
    private val pricesValidationStrategy: PricesValidationStrategy,
    private val ratesExtractor: (ModelT) -> Rates?,
) : ModelValidator<ModelT, BusinessModelT> {
    /**
     * Converter from model to business model in order to perform validation routine on a business
     * model ([BusinessModelT]) instead of model ([ModelT]).
     */
    public abstract val businessModelConverter: (ModelT) -> BusinessModelT

    /**
     * Validator of a business model ([BusinessModelT]).
     */
    public abstract val businessModelValidator: (BusinessModelT) -> ModelValidationStatus

    /**
     * Validation runs in three stages and stops at the first stage whose status is not Ok, so
     * later stages may rely on earlier ones having passed.
     */
    override fun validate(input: ModelT): ModelValidationResult<BusinessModelT> {
        var status = modelConsistencyValidator(input)
        if (status != ModelValidationStatus.Ok) {
            return status.toInvalid()
        }

        // Rates must be present once the consistency check has passed; a null here throws a
        // NullPointerException instead of returning an invalid result.
        val rates = ratesExtractor(input)!!

        // Market status and prices are combined into one status, so both checks run and their
        // results are merged rather than stopping at the first failure.
        status = buildStatus {
            addStatus(marketStatusValidator(rates.marketStatus))
            addStatus(pricesValidationStrategy.validate(rates.prices))
        }
        if (status != ModelValidationStatus.Ok) {
            return status.toInvalid()
        }

        // The conversion happens only after the rate checks pass, so the converter is never called
        // for a model whose market or prices were rejected.
        val businessModel = businessModelConverter(input)
        status = businessModelValidator(businessModel)
        if (status != ModelValidationStatus.Ok) {
            return status.toInvalid()
        }

        return ModelValidationResult.Valid(businessModel)
    }
}
