/*
 * Chooses a formatter for an economic event value based on its unit, then applies it.
 */
package com.ig.legacy.economiccalendar.parsers;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.legacy.android.ui.framework.parser.DashParser;
import com.ig.utils.StringUtils;

import java.text.DecimalFormat;

/**
 * This parser should contain the logic which decides which parser to use.
 */
public class EconomicEventValueStringParser implements StringParser<String> {

    private final String unit;
    private final DecimalFormat format;
    private final String currencyLabel;

    public EconomicEventValueStringParser(String unit, String currencyLabel, DecimalFormat format) {
        this.unit = unit;
        this.currencyLabel = currencyLabel;
        this.format = format;
    }

    /**
     * Checked in order: an empty unit uses DashParser; a unit equal to "Hours" puts the unit in
     * brackets; "%" uses PCTChangeParser; any other unit is treated as a currency code, with
     * currencyLabel as the suffix. A new parser is built on every call.
     */
    private StringParser<String> getParser() {
        if (StringUtils.isEmpty(unit)) {
            return new DashParser();
        } else if (StringUtils.isEqualSequence(unit, "Hours")) {
            return new DataWithBracketedSubsequentValueParser(unit);
        } else if (StringUtils.isEqualSequence(unit, "%")) {
            return new PCTChangeParser();
        } else {
            return new EconoEventCurrencyParser(unit, currencyLabel, format);
        }
    }

    @Override
    public String parse(String data) {
        // Empty data goes to DashParser whatever the unit is.
        return StringUtils.isEmpty(data) ? (new DashParser()).parse(data) : getParser().parse(data);
    }
}
