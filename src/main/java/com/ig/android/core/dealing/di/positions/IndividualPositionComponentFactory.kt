package com.ig.android.core.dealing.di.positions

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.resolveAggregationKey

/**
 * Chooses between the position-aware and the individual position component: position-aware when the
 * market's positions aggregate, by the same rule the market and order factories use.
 */
object IndividualPositionComponentFactory {

    /**
     * Returns DealingTabsInjector because that is the only type both branches share.
     */
    fun create(activity: FragmentActivity, dealId: String, epic: String, mode: Mode.Position): DealingTabsInjector {
        // The application must implement DealingParentApp, otherwise this cast throws.
        val application = activity.application
        val provider = (application as DealingParentApp).dealingParentComponent.dealingAccountInfoProvider()
        val isPositionAware = resolveAggregationKey(application, provider, epic) != null

        return if (isPositionAware) {
            // Note the argument order here is epic before dealId, unlike the other branch.
            PositionAwarePositionComponentHolder.obtainComponent(activity, epic, dealId, mode)
        } else {
            IndividualPositionComponentHolder.obtain(activity, dealId, epic, mode)
        }
    }
}
