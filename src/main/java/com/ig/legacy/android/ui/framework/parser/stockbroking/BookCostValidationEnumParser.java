/*
 * Maps a book-cost validation failure to a localized message read from app resources, with one
 * string resource for each failure case handled.
 */
package com.ig.legacy.android.ui.framework.parser.stockbroking;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.EditBookCostValidationEnum;
import com.ig.legacy.android.ui.framework.parser.ResourceStringParser;

/**
 * Tells the user why a new book cost was not accepted.
 */
public class BookCostValidationEnumParser extends ResourceStringParser<EditBookCostValidationEnum> {

    public BookCostValidationEnumParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(EditBookCostValidationEnum validation) {
        // Switching on a null validation throws NullPointerException before any case is tried.
        switch (validation) {
            case FAIL_SIZE_CHANGED:
                return getString(R.string.sb_book_cost_size_changed);
            case FAIL_BOOK_COST_MISSING:
                return getString(R.string.sb_book_cost_missing);
            case FAIL_BOOK_COST_NEGATIVE:
                return getString(R.string.sb_book_cost_negative);
            case FAIL_BOOK_COST_NOT_CHANGED:
                return getString(R.string.sb_book_cost_not_changed);
            // Losing the connection reuses the app's general no-internet message rather than a
            // book-cost specific one.
            case FAIL_NO_INTERNET:
                return getString(R.string.error_no_internet_connection_message);
            case FAIL_NO_LIGHTSTREAMER:
                return getString(R.string.sb_book_cost_no_prices);
            // Any constant not listed above yields an empty string, so callers get no text rather
            // than an exception.
            default:
                return "";
        }
    }
}
