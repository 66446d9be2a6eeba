/*
 * Wraps a non-blank value as a bracketed percentage, so "1.5" becomes " (1.5%)"; blank input gives
 * "".
 */
package com.ig.legacy.android.ui.framework.parser;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.utils.StringUtils;

public class PercentageChangeParser implements StringParser<String> {

    @Override
    public String parse(String string) {
        return StringUtils.isBlank(string) ? "" : " (" + string + "%)";
    }
}
