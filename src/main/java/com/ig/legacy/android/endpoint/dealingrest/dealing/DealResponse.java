/*
 * Mutable holder for the deal reference returned by a dealing call.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

public class DealResponse {

    private String dealReference;

    public String getDealReference() {
        return dealReference;
    }

    public void setDealReference(final String dealReference) {
        this.dealReference = dealReference;
    }
}
