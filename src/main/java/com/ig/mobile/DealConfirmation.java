/*
 * Declares a final class with an empty body and no members.
 */
package com.ig.mobile;

public final class DealConfirmation {
}
