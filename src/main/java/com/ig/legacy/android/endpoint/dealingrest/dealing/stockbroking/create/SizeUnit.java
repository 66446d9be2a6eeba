/*
 * Says whether an order's size is a share count (the default) or a consideration amount.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

public enum SizeUnit {
    SHARES,
    CONSIDERATION;

    public static SizeUnit getDefault() {
        return SHARES;
    }

    public boolean isConsideration() {
        return this == CONSIDERATION;
    }

    public boolean isShares() {
        return this == SHARES;
    }
}
