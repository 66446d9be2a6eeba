package com.ig.legacy.economiccalendar.parsers;

import com.ig.legacy.android.model.parser.StringParser;

import java.text.DecimalFormat;

/**
 * Puts the suffix before " €" if the currency is "EUR", otherwise appends it after a space.
 */
public class EconoEventCurrencyParser extends CurrencyParser {

    private final String suffix;

    /**
     * A null suffix leaves the base currency format unchanged.
     */
    EconoEventCurrencyParser(String currencyCode, String suffix, DecimalFormat format) {
        super(currencyCode, format);
        this.suffix = suffix;
    }

    private String moveSuffixBeforeEuro(String value) {
        // Expects a "€" in the formatted text; without one the suffix is appended after a space.
        int euroIndex = value.indexOf("€");
        if (euroIndex < 0) {
            return value + " " + suffix;
        }
        String finalValue = value.substring(0, euroIndex);
        // Example: "1,00 €" with suffix "M" becomes "1,00 M €".
        finalValue += suffix + " €";
        return finalValue;
    }

    @Override
    protected String formatDecimal(String value) {
        String result = super.formatDecimal(value);
        if (suffix != null) {
            if ("EUR".equals(getCurrencyCode())) {
                result = moveSuffixBeforeEuro(result);
            } else {
                result += " " + suffix;
            }
        }
        return result;
    }
}
