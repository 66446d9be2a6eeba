package com.ig.android.core.dealing.data

/**
 * How a commission charge is given: a fixed rate in a currency, or a percentage of the deal value.
 */
enum class RateType {
    RATE,
    PERCENT
}
