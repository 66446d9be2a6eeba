/*
 * Builds market-status checks that accept a fixed set of MarketStatus values and return Ok for an
 * allowed status, or an error naming the status and the allowed list otherwise. Each public
 * property is a getter that calls createStatusValidator again, so every access returns a new
 * function over a new list.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.instruments.data.MarketStatus

/**
 * Used to create one of AbstractModelValidator's components.
 */
internal object MarketStatusValidatorFactory {
    val tradeableValidator: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(listOf(MarketStatus.TRADEABLE))

    val tradeableOnlyValidator: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(listOf(MarketStatus.TRADEABLE))

    /**
     * Accepts TRADEABLE, EDIT and AUCTION; for example, EDIT gives Ok, and a status outside these
     * three gives the error.
     */
    val tradeableEditAuctionValidator: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(
            listOf(
                MarketStatus.TRADEABLE,
                MarketStatus.EDIT,
                MarketStatus.AUCTION,
            ),
        )
    /**
     * Accepts only TRADEABLE and EDIT, so AUCTION is rejected here but accepted by
     * tradeableEditAuctionValidator.
     */
    val tradeableEditValidator: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(listOf(MarketStatus.TRADEABLE, MarketStatus.EDIT))

    val tradeableValidatorForEdit: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(
            listOf(
                MarketStatus.TRADEABLE,
                MarketStatus.EDIT,
                MarketStatus.AUCTION,
            ),
        )

    val tradeableValidatorForClose: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(listOf(MarketStatus.TRADEABLE))

    val tradeableValidatorForAmend: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(listOf(MarketStatus.TRADEABLE))

    val tradeableStatusValidator: (MarketStatus) -> ModelValidationStatus
        get() = createStatusValidator(listOf(MarketStatus.TRADEABLE))

    /**
     * The returned lambda captures allowedStatusesList and uses it twice: for the membership test
     * and as the allowedStatuses reported in the error.
     */
    private fun createStatusValidator(
        allowedStatusesList: List<MarketStatus>,
    ): (MarketStatus) -> ModelValidationStatus {
        return { marketStatus ->
            if (marketStatus !in allowedStatusesList) {
                ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade(
                    marketStatus = marketStatus,
                    allowedStatuses = allowedStatusesList,
                )
            } else {
                ModelValidationStatus.Ok
            }
        }
    }
}
