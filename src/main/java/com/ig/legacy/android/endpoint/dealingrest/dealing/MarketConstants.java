/*
 * Declares an empty final class; it holds no constants or methods.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

public final class MarketConstants {

}
