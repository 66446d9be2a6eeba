package com.ig.legacy.android.controller.market;

/**
 * Marker type with no members.
 */
public interface MarketDataFactory {
}
