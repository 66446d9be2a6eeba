/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.ig.mobile;

public final class MarketDealerServiceOuterClass {
}
