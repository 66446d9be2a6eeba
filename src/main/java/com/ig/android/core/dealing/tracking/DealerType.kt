/*
 * Names seven dealer kinds, several with position-aware variants, each ordinal set by declaration
 * order.
 */
package com.ig.android.core.dealing.tracking

enum class DealerType {
    MARKET_DEALER,
    POSITION_AWARE_MARKET_DEALER,
    POSITION_DEALER,
    ORDER_DEALER,
    AGGREGATED_POSITION_DEALER,
    POSITION_AWARE_ORDER_DEALER,
    POSITION_AWARE_POSITION_DEALER
}
