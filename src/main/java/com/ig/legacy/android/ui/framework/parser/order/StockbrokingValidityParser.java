/*
 * Maps each failing StockbrokingValidity value to its string resource through
 * ResourceStringParser.getString; every value without a case in this switch gets an empty string.
 */
package com.ig.legacy.android.ui.framework.parser.order;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.ui.framework.parser.ResourceStringParser;

/**
 * Tells the user why a stockbroking ticket was not accepted. A passing result has no message.
 */
public class StockbrokingValidityParser extends ResourceStringParser<StockbrokingValidity> {

    /**
     * Resources go to the base parser, whose getString resolves the string ids below.
     */
    public StockbrokingValidityParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(StockbrokingValidity validity) {
        // Switching on a null validity throws a NullPointerException before any case is tried.
        switch (validity) {
            case FAIL_LIVE_PRICES_NOT_AVAILABLE:
                return getString(R.string.sb_validity_live_prices_not_available);
            // Each value matches exactly one case, so the order of the cases does not change the
            // result.
            case FAIL_NO_DATA_RECEIVED:
                return getString(R.string.sb_validity_no_data_received);
            case FAIL_MARKET_NOT_AVAILABLE:
                return getString(R.string.sb_validity_market_not_available);
            case FAIL_MARKET_CLOSED:
                return getString(R.string.sb_validity_market_closed);
            case FAIL_DIRECTION_NOT_SELECTED:
                return getString(R.string.sb_validity_direction_not_selected);
            case FAIL_SIZE_NOT_SPECIFIED:
                return getString(R.string.sb_validity_size_not_specified);
            case FAIL_SIZE_MUST_BE_GREATER_THAN_MINIMUM:
                return getString(R.string.sb_validity_size_below_minimum);
            case FAIL_SIZE_CANNOT_BE_INCREASED:
                return getString(R.string.sb_validity_size_cannot_be_increased);
            case FAIL_SIZE_BELOW_FILLED_SIZE:
                return getString(R.string.sb_validity_size_below_filled_size);
            case FAIL_ORDER_LEVEL_INVALID:
                return getString(R.string.sb_validity_order_level_invalid);
            case FAIL_ORDER_LEVEL_BELOW_MINIMUM:
                return getString(R.string.sb_validity_order_level_below_minimum);
            case FAIL_ORDER_LEVEL_ABOVE_MAXIMUM:
                return getString(R.string.sb_validity_order_level_above_maximum);
            case FAIL_ORDER_TYPE_NOT_SPECIFIED:
                return getString(R.string.sb_validity_order_type_not_specified);
            case FAIL_ORDER_TYPE_NOT_ALLOWED:
                return getString(R.string.sb_validity_order_type_not_allowed);
            case FAIL_EDIT_NO_CHANGES_MADE:
                return getString(R.string.sb_validity_edit_no_changes_made);
            // No connection uses the app's general no-internet message rather than an sb_validity
            // one.
            case FAIL_NO_INTERNET:
                return getString(R.string.error_no_internet_connection_message);
            case FAIL_ZERO_SHARES:
                return getString(R.string.sb_validity_zero_shares);
            case FAIL_QUANTITY_OF_SHARES_NOT_RECEIVED:
                return getString(R.string.sb_validity_quantity_not_received);
            // There are two sell checks: selling more than the holdings, and selling more than
            // what is left after pending sell orders, which shows the "available" message.
            case FAIL_SELL_MORE_THAN_HOLDINGS:
                return getString(R.string.sb_validity_sell_more_than_holdings);
            case FAIL_SELL_MORE_THAN_HOLDINGS_MINUS_PENDING_SELLING_ORDER:
                return getString(R.string.sb_validity_sell_more_than_available);
            // Callers can test the result for emptiness to tell there is no message; a failing
            // value added to the enum without a case here also lands here and shows nothing.
            default:
                return "";
        }
    }
}
