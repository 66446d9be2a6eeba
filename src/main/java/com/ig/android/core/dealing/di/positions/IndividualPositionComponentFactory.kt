package com.ig.android.core.dealing.di.positions

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.di.BaseParentApp
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealingTabsInjector

/**
 * Chooses between the position-aware and the individual position component using a feature toggle.
 */
object IndividualPositionComponentFactory {

    /**
     * Returns DealingTabsInjector because that is the only type both branches share.
     */
    fun create(activity: FragmentActivity, dealId: String, epic: String, mode: Mode.Position): DealingTabsInjector {
        // The application must implement BaseParentApp, otherwise this cast throws.
        val application = activity.application
        val isPositionAware =
            (application as BaseParentApp).serviceLocator.featureToggles().isPositionAwareEnabled()

        return if (isPositionAware) {
            // Note the argument order here is epic before dealId, unlike the other branch.
            PositionAwarePositionComponentHolder.obtain(activity, epic, dealId, mode)
        } else {
            IndividualPositionComponentHolder.obtain(activity, dealId, epic, mode)
        }
    }
}
