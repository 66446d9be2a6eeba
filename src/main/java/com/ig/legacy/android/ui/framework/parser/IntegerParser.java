/*
 * Renders an Integer as its decimal text, or an empty string when it is null.
 */
package com.ig.legacy.android.ui.framework.parser;

import com.ig.legacy.android.model.parser.StringParser;

public class IntegerParser implements StringParser<Integer> {

    @Override
    public String parse(Integer integer) {
        if (integer == null) {
            return "";
        }

        return String.valueOf(integer);
    }
}
