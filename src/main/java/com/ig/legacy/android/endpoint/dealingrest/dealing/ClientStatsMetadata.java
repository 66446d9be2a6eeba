/*
 * Immutable holder of one connection-reuse flag, written to JSON under the name isReusedConnection
 * through the annotated getter.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientStatsMetadata {

    private final boolean reusedConnection; 

    public ClientStatsMetadata(boolean reusedConnection) {
        this.reusedConnection = reusedConnection;
    }

    @JsonProperty("isReusedConnection")
    public boolean isReusedConnection() {
        return reusedConnection;
    }
}
