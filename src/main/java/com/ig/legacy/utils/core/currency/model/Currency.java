package com.ig.legacy.utils.core.currency.model;

/**
 * A currency by its ISO code and the symbol shown for it; either may be empty when unknown.
 */
public class Currency {

    private final String code;
    private final String symbol;

    public Currency(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }
}
