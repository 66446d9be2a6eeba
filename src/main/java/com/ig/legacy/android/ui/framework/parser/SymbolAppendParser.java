/*
 * Appends a separator, chosen by a fixed mode, to the given text. A null mode becomes NONE. Colon
 * forms come from string resources, while semicolon forms are literals.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.utils.core.ObjectUtils;

public class SymbolAppendParser extends ResourceStringParser<String> {

    private Mode mode;

    public enum Mode {
        COLON, COLON_AND_SPACE, SEMICOLON, SEMICOLON_AND_SPACE, NONE
    }

    public SymbolAppendParser(Resources resources, Mode mode) {
        super(resources);
        this.mode = ObjectUtils.defaultIfNull(mode, Mode.NONE);
    }

    @Override
    public String parse(String symbol) {
        // For example, "Price" with COLON_AND_SPACE gives "Price" plus the
        // colon_with_trailing_space resource, and NONE adds nothing. A null symbol becomes the
        // text "null" through string concatenation.
        return symbol + getColonString();
    }

    public String getColonString() {
        int colonStringResourceId;
        switch (mode) {
            case COLON:
                colonStringResourceId = R.string.colon_without_trailing_space;
                break;
            case COLON_AND_SPACE:
                colonStringResourceId = R.string.colon_with_trailing_space;
                break;
            case SEMICOLON:
                return ";";
            case SEMICOLON_AND_SPACE:
                return "; ";
            default:
                return "";
        }
        return getString(colonStringResourceId);
    }
}
