/*
 * Appends a space and the given value in parentheses; with "Hours", "3" becomes "3 (Hours)".
 */
package com.ig.legacy.economiccalendar.parsers;

import com.ig.legacy.android.model.parser.StringParser;

public class DataWithBracketedSubsequentValueParser implements StringParser<String> {

    private final String bracketedValue;

    DataWithBracketedSubsequentValueParser(String bracketedValue) {
        this.bracketedValue = bracketedValue;
    }

    @Override
    public String parse(String data) {
        // A null data or bracketed value throws NullPointerException from concat.
        return data.concat(" ".concat("(".concat(bracketedValue).concat(")")));
    }
}
