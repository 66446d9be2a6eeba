/*
 * Decides which side of the entry level EstimateCalculator places an estimated level.
 */
package com.ig.android.core.dealing.trade.estimate

enum class CostEstimateType {
    STOP,
    LIMIT
}
