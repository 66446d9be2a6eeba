package com.ig.legacy.myaccounts.model;

/**
 * Represents the account status
 */
public enum AccountStatus {

    /**
     * Account can be used normally.
     */
    ENABLED,
    SUSPENDED_FROM_DEALING,
    DISABLED
}
