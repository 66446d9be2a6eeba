/*
 * Formats a numeric string as a currency amount using the given code and format, rounding down.
 * Text that is not a number is returned with the code in brackets instead.
 */
package com.ig.legacy.economiccalendar.parsers;

import com.ig.android.core.base.FormattersKt;
import com.ig.legacy.android.model.parser.StringParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CurrencyParser implements StringParser {

    private final DecimalFormat format;
    private final String currencyCode;

    public CurrencyParser(String currencyCode, DecimalFormat format) {
        this.currencyCode = currencyCode;
        this.format = format;
    }

    private String appendBracketedValue(String bracketedValue, String value) {
        return new DataWithBracketedSubsequentValueParser(bracketedValue).parse(value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String parse(Object data) {
        // The cast is unchecked, so data that is not a String throws ClassCastException.
        return parseString((String) data);
    }

    protected String formatDecimal(String value) {
        try {
            BigDecimal bigDecimal = new BigDecimal(value);
            // RoundingMode.DOWN rounds toward zero, so surplus digits are dropped rather than
            // rounded up.
            return FormattersKt.formatCurrency(format, currencyCode, bigDecimal, false, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            // For example, the value "n/a" with code "USD" gives "n/a (USD)".
            return appendBracketedValue(currencyCode, value);
        }
    }

    public String parseString(String data) {
        // Null data passes through as null instead of being formatted.
        return data == null ? null : formatDecimal(data);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
