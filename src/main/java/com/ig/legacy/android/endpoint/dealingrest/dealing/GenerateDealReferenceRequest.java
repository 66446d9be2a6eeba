/*
 * Immutable input to LocalDealReferenceGenerator.generate. The timestamp may be null, in which
 * case generate uses the current time, while an empty accountId makes generate throw.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

public class GenerateDealReferenceRequest {

    private final Long timestamp;
    private final String accountId;

    public GenerateDealReferenceRequest(final Long timestamp, final String accountId) {
        this.timestamp = timestamp;
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
