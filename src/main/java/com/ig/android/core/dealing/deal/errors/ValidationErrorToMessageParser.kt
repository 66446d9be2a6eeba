/*
 * Serves as the one entry point that turns any validation error into display text. Errors from
 * each operation family (close, create and edit position, create and edit order, their MTF
 * variants, quick close) are routed by type to the matching injected parser. Errors that belong to
 * no family are resolved here directly through StringResolver or mapped to an empty string.
 * Callers need only this class, and each parser shown alongside it holds nothing but a
 * StringResolver.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Every parser comes in through the constructor, so supporting a new error family means adding
 * both a parameter here and a branch below.
 */
class ValidationErrorToMessageParser @Inject constructor(
    private val closePositionParser: ClosePositionValidationParser,
    private val createPositionParser: CreatePositionValidationParser,
    private val editPositionParser: EditPositionValidationParser,
    private val createOrderParser: CreateOrderValidationParser,
    private val editOrderParser: EditOrderValidationParser,
    private val mtfCreateOrderParser: MtfCreateOrderValidationParser,
    private val mtfEditOrderParser: MtfEditOrderValidationParser,
    private val quickClosePositionParser: QuickClosePositionValidationParser,
    private val stringResolver: StringResolver
) {

    /**
     * The is branches catch whole sub-hierarchies and pass the smart-cast error to their parser;
     * the remaining branches match single objects by equality. With no else, the when will not
     * compile if a direct case of Error is left unhandled.
     */
    fun toMessage(error: ModelValidationStatus.Error): String {
        return when (error) {
            is ModelValidationStatus.Error.ClosePosition -> {
                closePositionParser.toErrorMessage(error)
            }
            is ModelValidationStatus.Error.CreatePosition -> {
                createPositionParser.toErrorMessage(error)
            }
            is ModelValidationStatus.Error.EditPosition -> {
                editPositionParser.toMessage(error)
            }
            is ModelValidationStatus.Error.CreateOrder -> {
                createOrderParser.toErrorMessage(error)
            }
            is ModelValidationStatus.Error.EditOrder -> {
                editOrderParser.toErrorMessage(error)
            }
            is ModelValidationStatus.Error.MtfCreateOrder -> {
                mtfCreateOrderParser.toMessage(error)
            }
            is ModelValidationStatus.Error.MtfEditOrder -> {
                mtfEditOrderParser.toMessage(error)
            }
            is ModelValidationStatus.Error.QuickClosePosition -> {
                quickClosePositionParser.toMessage(error)
            }
            // Missing streaming and missing prices share one awaiting-live-prices message.
            ModelValidationStatus.Error.StreamingNotAvailable,
            ModelValidationStatus.Error.PricesNotAvailable -> {
                stringResolver.getString(R.string.position_view_awaiting_live_prices)
            }
            // KnockoutCreatePosition.MissingKnockoutLevel is named directly rather than matched
            // with an is check on KnockoutCreatePosition, so it is resolved here and no sub-parser
            // is involved.
            ModelValidationStatus.Error.KnockoutCreatePosition.MissingKnockoutLevel,
            ModelValidationStatus.Error.KnockoutMarketDoesNotSupportRegularCreatePosition,
            ModelValidationStatus.Error.KnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket,
            ModelValidationStatus.Error.KnockoutMarketDoesNotSupportCreateOrder,
            ModelValidationStatus.Error.KnockoutMarketDoesNotSupportEditOrder,
            ModelValidationStatus.Error.KnockoutMarketDoesNotSupportDeleteOrder -> {
                ""
            }
            ModelValidationStatus.Error.PricesAreDelayed -> {
                stringResolver.getString(R.string.delayed_price_request_live_to_place_a_deal)
            }
            ModelValidationStatus.Error.OrdersAreNotSupportedOnOptionsAccountSubtype,
            ModelValidationStatus.Error.AggregatedBucketIsEmpty,
            ModelValidationStatus.Error.RatesAreEmpty -> {
                ""
            }
            is ModelValidationStatus.Error.MarketStatusIsNotAllowedToTrade -> {
                // Matched by type, but its contents are not read, so every instance gives the same
                // market-not-open text.
                stringResolver.getString(R.string.deal_market_not_open)
            }
        }
    }
}
