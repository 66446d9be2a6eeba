/*
 * Picks which order component to use for an order screen and returns it as a DealingTabsInjector.
 */
package com.ig.android.core.dealing.di.orders

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.resolveAggregationKey

object OrderComponentFactory {

    fun createInjector(activity: FragmentActivity, dealId: String, epic: String): DealingTabsInjector {
        // The application must implement DealingParentApp for this cast to succeed.
        val parentComponent = (activity.application as DealingParentApp).dealingParentComponent
        val userAccountInfoProvider = parentComponent.dealingAccountInfoProvider()
        val aggregationKey = resolveAggregationKey(activity.application, userAccountInfoProvider, epic)
        // Branch order matters. An epic with a resolved aggregation key gets the position-aware
        // holder even on a stockbroking account, and the share dealing branch ignores dealId.
        return when {
            aggregationKey != null -> PositionAwareOrderComponentHolder.obtain(activity, epic, dealId, aggregationKey)
            userAccountInfoProvider.accountType is AccountType.Stockbroking -> ShareDealingOrderComponentHolder.obtain(activity, epic)
            else -> OrderComponentHolder.getComponent(activity, dealId, epic)
        }

    }
}
