package com.ig.android.core.dealing.di

import android.app.Application

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.di.BaseParentApp
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

/**
 * Returns null when neither epic aggregation nor Forex aggregation applies. The application must
 * implement both DealingParentApp and BaseParentApp, or the casts throw ClassCastException.
 */
fun resolveAggregationKey(application: Application, accountInfoProvider: DealingAccountInfoProvider, epic: String): AggregationKey? {
    val dealingParentComponent = (application as DealingParentApp).dealingParentComponent
    val serviceLocator = (application as BaseParentApp).serviceLocator
    val shouldUseEpic: Boolean = serviceLocator.dealingSettings.aggregateByEpic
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
