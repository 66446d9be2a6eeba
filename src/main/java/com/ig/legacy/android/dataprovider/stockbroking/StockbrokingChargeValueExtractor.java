/*
 * Maps each StockbrokingChargeUpdatableFields key to one getter on a
 * StockbrokingChargeResultContainer, reading it at call time.
 */
package com.ig.legacy.android.dataprovider.stockbroking;

import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeResultContainer;
import com.ig.legacy.android.dataprovider.ValueExtractor;

public class StockbrokingChargeValueExtractor extends ValueExtractor<StockbrokingChargeResultContainer, StockbrokingChargeUpdatableFields> {

    public StockbrokingChargeValueExtractor(StockbrokingChargeResultContainer container) {
        super(container);
    }

    @Override
    public Object extractValue(StockbrokingChargeUpdatableFields key, Object defaultValue) {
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
            default:
                return defaultValue;
        }
    }
}
