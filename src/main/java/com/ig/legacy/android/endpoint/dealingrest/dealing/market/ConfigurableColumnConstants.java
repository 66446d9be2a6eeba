/*
 * Declares an empty interface with no constants or methods.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.market;

public interface ConfigurableColumnConstants {
}
