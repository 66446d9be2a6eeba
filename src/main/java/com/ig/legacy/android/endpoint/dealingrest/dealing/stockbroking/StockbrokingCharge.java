/*
 * A MonetaryAmount that also carries a display name and a key for one stockbroking charge, as used
 * for the commission and the charge list in StockbrokingChargeEstimateResponse.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;

public class StockbrokingCharge extends MonetaryAmount {
    private String displayName;
    private String key;


    /**
     * @return display name of this charge
     */
    public String getDisplayName() {
        return displayName;
    }


    public String getKey() {
        return key;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
