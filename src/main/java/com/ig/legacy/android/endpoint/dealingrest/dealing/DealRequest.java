/*
 * Serializable, mutable pair of a deal reference and its submission timestamp. The timestamp is a
 * boxed Long, so it can be null, and neither field is checked.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import java.io.Serializable;

public class DealRequest implements Serializable {

    private Long submittedTimestamp;
    private String dealReference;

    public String getDealReference() {
        return dealReference;
    }

    public Long getSubmittedTimestamp() {
        return submittedTimestamp;
    }

    public void setDealReference(String dealReference) {
        this.dealReference = dealReference;
    }

    public void setSubmittedTimestamp(Long submittedTimestamp) {
        this.submittedTimestamp = submittedTimestamp;
    }

}
