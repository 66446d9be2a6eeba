/*
 * Keeps one PositionAwareOrderComponent per activity in an AndroidViewModel, so the component and
 * its DealScope dealers survive configuration changes. obtain looks up the holder through
 * ViewModelProviders, and the holder builds the component from the application's dealing component
 * on first use.
 */
package com.ig.android.core.dealing.di.orders

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

class PositionAwareOrderComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: PositionAwareOrderComponent? = null

    private fun getOrCreateComponent(dealId: String, aggregationKey: AggregationKey, epic: String): PositionAwareOrderComponent {
        // The arguments matter only on the first call; a later call with another dealId,
        // aggregationKey or epic still gets the first component.
        if (component == null) {
            // This throws ClassCastException if the Application is not a DealingParentApp.
            component = (getApplication<Application>() as DealingParentApp)
                .dealingParentComponent
                .dealingComponent()
                .positionAwareOrderComponent(PositionAwareOrderDealerModule(dealId, aggregationKey), DealModule(epic))

        }

        return component!!
    }

    companion object {

        @JvmStatic
        fun obtain(fragmentActivity: FragmentActivity, epic: String, dealId: String, aggregationKey: AggregationKey): PositionAwareOrderComponent {
            return ViewModelProviders.of(fragmentActivity).get(PositionAwareOrderComponentHolder::class.java)
                .getOrCreateComponent(dealId, aggregationKey, epic)
        }
    }
}
