/*
 * Chooses which dealing component serves a market screen in an activity, based on the epic's
 * aggregation key and the account type.
 */
package com.ig.android.core.dealing.di.markets

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.resolveAggregationKey

object MarketComponentFactory {

    fun createComponent(activity: FragmentActivity, epic: String, mode: Mode): DealingTabsInjector {
        val parentComponent = (activity.application as DealingParentApp).dealingParentComponent
        val provider = parentComponent.dealingAccountInfoProvider()
        val aggregationKey = resolveAggregationKey(activity.application, provider, epic)

        // Branch order matters: a non-null aggregation key wins even for stockbroking accounts,
        // and only after that does a Stockbroking account pick the share-dealing component. On the
        // first branch mode must be Mode.Market, otherwise the cast throws ClassCastException.
        return when {
            aggregationKey != null -> PositionAwareMarketComponentHolder.getComponent(activity, aggregationKey, epic, mode as Mode.Market)
            provider.accountType is AccountType.Stockbroking -> ShareDealingMarketComponentHolder.getComponent(activity, epic)
            else -> MarketComponentHolder.forActivity(activity, epic, mode)
        }
    }
}
