/*
 * Signals that market data is missing; the cause is optional.
 */
package com.ig.android.core.dealing

class MarketDataNotAvailableException(reason: Throwable? = null) : Exception(reason)
