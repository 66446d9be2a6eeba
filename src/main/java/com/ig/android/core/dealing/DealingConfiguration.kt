/*
 * Bundles the feature switches and defaults that shape dealing screens into one immutable value.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.deal.advanced.OrderType

/**
 * No field is nullable, so every switch, the aggregation and the default order type are set at
 * construction.
 */
data class DealingConfiguration(
        val isFloatingDealScreenEnabled: Boolean,
        val stopTypesEnabled: Boolean,
        val resultingPositionEnabled: Boolean,
        val perPipAndNotionalValueEnabled: Boolean,
        val aggregation: Aggregation,
        val marketDataEnabled: Boolean,
        val newsAndMarketInfoOnMarketDetailsEnabled: Boolean,
        val defaultOrderType: OrderType
)
