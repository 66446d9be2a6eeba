/*
 * Lists the two OTC order kinds, LIMIT and STOP.
 */
package com.ig.android.core.dealing.markets.data

enum class OtcOrderType {
    LIMIT,
    STOP
}
