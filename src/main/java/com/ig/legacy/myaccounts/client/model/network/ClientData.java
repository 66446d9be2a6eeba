/*
 * Top-level client response: the account list, the client details read from the JSON key "client",
 * and the client type.
 */
package com.ig.legacy.myaccounts.client.model.network;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class ClientData {
    private final List<AccountDetailsData> accounts;
    private final ClientTypeData type;
    private final ClientDetailsData details;

    public ClientData(
            @JsonProperty("accounts") final List<AccountDetailsData> accounts,
            @JsonProperty("client") ClientDetailsData details,
            @JsonProperty("type") ClientTypeData type) {
        // Wraps the list in a read-only view, not a copy, so later changes to the caller's list
        // still show through; a missing list stays null.
        this.accounts = accounts == null ? null : Collections.unmodifiableList(accounts);
        this.type = type;
        this.details = details;
    }

    public List<AccountDetailsData> getAccounts() {
        return accounts;
    }

    public ClientDetailsData getDetails() {
        return details;
    }

    public ClientTypeData getType() {
        return type;
    }
}
