package com.ig.android.core.dealing.di

import android.app.Application

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy

/**
 * Returns null when neither epic aggregation nor Forex aggregation applies. Epic aggregation is the
 * IG_US strategy, which keys positions by epic alone. The application must implement
 * DealingParentApp, or the cast throws ClassCastException.
 */
fun resolveAggregationKey(application: Application, accountInfoProvider: DealingAccountInfoProvider, epic: String): AggregationKey? {
    val dealingParentComponent = (application as DealingParentApp).dealingParentComponent
    val shouldUseEpic: Boolean =
        dealingParentComponent.dealingConfiguration.aggregation.aggregationStrategy == AggregationStrategy.IG_US
    val accountType = accountInfoProvider.accountType
    // The epic setting takes precedence over account type. For example, a Forex account with
    // aggregateByEpic on gets an epic-only key.
    return if (shouldUseEpic) {
        AggregationKey(epic, null, null)
    } else if (accountType == AccountType.Forex) {
        dealingParentComponent.dealingConfiguration.aggregation.aggregationKeyFor(epic)
    } else {
        null
    }
}
