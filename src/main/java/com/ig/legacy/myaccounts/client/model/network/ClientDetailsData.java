/*
 * Holds the default account id from the JSON property defaultAccountId; it is null when that
 * property is absent.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientDetailsData {
    private final String defaultAccountId;

    public ClientDetailsData(@JsonProperty("defaultAccountId") String defaultAccountId) {
        this.defaultAccountId = defaultAccountId;
    }

    public String getDefaultAccountId() {
        return defaultAccountId;
    }
}
