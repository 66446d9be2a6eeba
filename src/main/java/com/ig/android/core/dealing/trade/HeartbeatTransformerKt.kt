package com.ig.android.core.dealing.trade

/**
 * Subscriber timeout, in milliseconds, waiting for a heartbeat value.
 */
internal const val TIMEOUT_MILLIS = 5_000L
