/*
 * Declares an empty final class; it holds no fields or methods.
 */
package com.ig.mobile;

public final class PositionDealerServiceOuterClass {
}
