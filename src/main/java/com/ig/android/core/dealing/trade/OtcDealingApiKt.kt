/*
 * Path constants for OtcDealingApi annotations; their leading slash makes them host-relative.
 */
package com.ig.android.core.dealing.trade

internal const val ENDPOINT_POSITION = "/deal/v3/orders/positions/otc"

internal const val ENDPOINT_WORKING_ORDERS = "/deal/v3/orders/workingorders/otc"
