/*
 * Whether an FX order carries no stop/limit, either, or both.
 */
package com.ig.android.core.dealing.deal.fxticket

enum class FxOrderType {
    NO_STOP_AND_LIMIT,
    STOP_OR_LIMIT,
    STOP_AND_LIMIT
}
