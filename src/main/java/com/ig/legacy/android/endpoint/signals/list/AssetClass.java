/*
 * Asset classes a signal can belong to: forex, indices or commodities.
 */
package com.ig.legacy.android.endpoint.signals.list;

public enum AssetClass {
    FOREX, INDICES, COMMODITIES
}
