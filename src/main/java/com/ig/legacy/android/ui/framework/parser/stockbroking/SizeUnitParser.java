/*
 * Turns a size unit into the label shown beside a quantity: the shares string from resources, or a
 * currency label derived from the currency code fixed at construction.
 */
package com.ig.legacy.android.ui.framework.parser.stockbroking;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.SizeUnit;
import com.ig.legacy.android.ui.framework.parser.ResourceStringParser;
import com.ig.legacy.utils.core.currency.CurrencyCodeParser;
import com.ig.legacy.utils.core.currency.model.Currency;

/**
 * Names a size unit: shares, or the consideration currency (its symbol, or its code when it has
 * no symbol).
 */
public class SizeUnitParser extends ResourceStringParser<SizeUnit> {

    /**
     * Fixed for the parser's lifetime, so every consideration label uses this one currency.
     */
    private final String currencyCode;
    private final CurrencyCodeParser currencyCodeParser;

    public SizeUnitParser(Resources resources, String currencyCode, CurrencyCodeParser currencyCodeParser) {
        super(resources);
        this.currencyCode = currencyCode;
        this.currencyCodeParser = currencyCodeParser;
    }

    @Override
    public String parse(SizeUnit sizeUnit) {
        // Only CONSIDERATION takes the currency path; every other value, null included, falls
        // through to the shares label.
        if (sizeUnit == SizeUnit.CONSIDERATION) {
            // The code is parsed again on each call rather than cached.
            Currency currency = currencyCodeParser.parseCurrency(currencyCode);
            // A currency whose symbol is empty shows its code instead, so the label is never the
            // empty symbol.
            return currency.getSymbol().isEmpty() ? currency.getCode() : currency.getSymbol();
        }
        return getString(R.string.stock_broking_shares);
    }
}
