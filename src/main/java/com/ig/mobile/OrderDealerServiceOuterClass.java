/*
 * Declares a final class whose body is empty and has no members.
 */
package com.ig.mobile;

public final class OrderDealerServiceOuterClass {
}
