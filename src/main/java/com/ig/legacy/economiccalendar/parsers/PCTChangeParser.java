/*
 * Formats a percentage-change string by adding a trailing percent sign.
 */
package com.ig.legacy.economiccalendar.parsers;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.utils.StringUtils;

import javax.inject.Inject;

public class PCTChangeParser implements StringParser<String> {

    @Inject
    public PCTChangeParser() {
    }

    /**
     * Appends a percent sign; a '+' is prepended when the value is more than zero.
     */
    @Override
    public String parse(String parseData) {
        if (StringUtils.isBlank(parseData)) {
            return "-";
        }
        try {
            // Text that is not numeric falls through the catch and gets only "%". For example,
            // "abc" gives "abc%", "0" gives "0%", and "1.5" gives "+1.5%".
            Double value = Double.valueOf(Double.parseDouble(parseData));
            if (value > 0) {
                return "+" + parseData + "%";
            }
        } catch (Exception ignored) {

        }
        return parseData + "%";
    }

}
