/*
 * Returns a single dash for null or blank strings and otherwise passes the value through
 * unchanged.
 */
package com.ig.legacy.android.ui.framework.parser;

import com.ig.legacy.android.model.parser.StringParser;
import com.ig.utils.StringUtils;

public final class DashParser implements StringParser<String> {

    @Override
    public String parse(String value) {
        return StringUtils.isBlank(value) ? "-" : value;
    }
}
