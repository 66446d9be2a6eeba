/*
 * Result of a stockbroking charge estimate: the commission on its own, a list of further charges,
 * and three totals as MonetaryAmount values, two in the trade currency and one in the user's base
 * currency.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;

import java.util.List;

public class StockbrokingChargeEstimateResponse {

    /**
     * Kept apart from the charges list, so a sum over the list alone leaves the commission out.
     */
    private StockbrokingCharge commission;
    /**
     * The list as set; no copy is made on get or set, so callers share the same list.
     */
    private List<StockbrokingCharge> charges;
    private MonetaryAmount totalTradeCurrency;
    private MonetaryAmount totalConsiderationTradeCurrency;
    private MonetaryAmount totalUsersBaseCurrency;

    public List<StockbrokingCharge> getCharges() {
        return charges;
    }

    public StockbrokingCharge getCommission() {
        return commission;
    }

    public MonetaryAmount getTotalConsiderationTradeCurrency() {
        return totalConsiderationTradeCurrency;
    }

    public MonetaryAmount getTotalTradeCurrency() {
        return totalTradeCurrency;
    }

    public MonetaryAmount getTotalUsersBaseCurrency() {
        return totalUsersBaseCurrency;
    }

    public void setCharges(List<StockbrokingCharge> charges) {
        this.charges = charges;
    }

    public void setCommission(StockbrokingCharge commission) {
        this.commission = commission;
    }

    public void setTotalConsiderationTradeCurrency(MonetaryAmount totalConsiderationTradeCurrency) {
        this.totalConsiderationTradeCurrency = totalConsiderationTradeCurrency;
    }

    public void setTotalTradeCurrency(MonetaryAmount totalTradeCurrency) {
        this.totalTradeCurrency = totalTradeCurrency;
    }

    public void setTotalUsersBaseCurrency(MonetaryAmount totalUsersBaseCurrency) {
        this.totalUsersBaseCurrency = totalUsersBaseCurrency;
    }

}
