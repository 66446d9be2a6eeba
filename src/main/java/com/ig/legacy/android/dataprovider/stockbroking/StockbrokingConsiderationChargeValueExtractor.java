/*
 * Maps each StockbrokingConsiderationChargeUpdatableFields key to one getter on a
 * StockbrokingConsiderationChargeResponseContainer. The first five cases mirror
 * StockbrokingChargeValueExtractor, so changing one of those mappings may call for the same change
 * there.
 */
package com.ig.legacy.android.dataprovider.stockbroking;

import com.ig.legacy.android.controller.stockbroking.StockbrokingConsiderationChargeResponseContainer;
import com.ig.legacy.android.dataprovider.ValueExtractor;

public class StockbrokingConsiderationChargeValueExtractor extends ValueExtractor<StockbrokingConsiderationChargeResponseContainer, StockbrokingConsiderationChargeUpdatableFields> {

    public StockbrokingConsiderationChargeValueExtractor(StockbrokingConsiderationChargeResponseContainer container) {
        super(container);
    }

    @Override
    public Object extractValue(StockbrokingConsiderationChargeUpdatableFields key, Object defaultValue) {
        switch (key) {
            case CHARGES:
                return getContainer().getCharges();
            case COMMISSION:
                return getContainer().getCommission();
            case CONSIDERATION:
                return getContainer().getTotalConsiderationTradeCurrency();
            case TOTAL_COST_IN_TRADE_CURRENCY:
                return getContainer().getTotalTradeCurrency();
            case TOTAL_COST_IN_USER_CURRENCY:
                return getContainer().getTotalUsersBaseCurrency();
            case CONSIDERATION_QUANTITY_OF_SHARES:
                return getContainer().getConsiderationSize();
            default:
                return defaultValue;
        }
    }
}
