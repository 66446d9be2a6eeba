/*
 * Mutable holder for a default account id; the no-argument constructor leaves the id null until
 * setDefaultAccountId is called.
 */
package com.ig.legacy.myaccounts.model;

public class ClientDetails {

    private String defaultAccountId;

    public ClientDetails() {
    }

    public ClientDetails(String defaultAccountId) {
        this.defaultAccountId = defaultAccountId;
    }

    public String getDefaultAccountId() {
        return defaultAccountId;
    }

    public void setDefaultAccountId(String defaultAccountId) {
        this.defaultAccountId = defaultAccountId;
    }
}
