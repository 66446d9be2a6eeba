/*
 * Itemises a confirm's costs as a map of named charges plus a separate commission, each a
 * ConfirmationCharge.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import java.io.Serializable;
import java.util.Map;

public class PriceBreakdown implements Serializable{
    /**
     * Keys come from the JSON object's property names, and their order depends on the Map
     * implementation that Jackson builds.
     */
    private Map<String, ConfirmationCharge> charges;
    private ConfirmationCharge commission;

    public Map<String, ConfirmationCharge> getCharges() {
        return charges;
    }

    public ConfirmationCharge getCommission() {
        return commission;
    }

    public void setCharges(Map<String, ConfirmationCharge> charges) {
        this.charges = charges;
    }

    public void setCommission(ConfirmationCharge commission) {
        this.commission = commission;
    }
}
