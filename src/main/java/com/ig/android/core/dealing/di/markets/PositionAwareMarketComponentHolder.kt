/*
 * Keeps one PositionAwareMarketComponent per activity inside an AndroidViewModel, so the graph and
 * every DealScope object in it survive configuration changes. The static getComponent looks up the
 * holder for the activity and builds the component on first use.
 */
package com.ig.android.core.dealing.di.markets

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

class PositionAwareMarketComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: PositionAwareMarketComponent? = null

    companion object {

        @JvmStatic
        fun getComponent(
            activity: FragmentActivity,
            aggregationKey: AggregationKey,
            epic: String,
            mode: Mode.Market
        ): PositionAwareMarketComponent = ViewModelProviders.of(activity)
            .get(PositionAwareMarketComponentHolder::class.java)
            .getOrCreateComponent(aggregationKey, epic, mode)
    }

    /**
     * The arguments matter only on the first call. Later calls return the stored component even if
     * the key, epic or mode differ.
     */
    private fun getOrCreateComponent(
        aggregationKey: AggregationKey,
        epic: String,
        mode: Mode.Market
    ): PositionAwareMarketComponent {
        if (component == null) {
            // The application class must implement DealingParentApp, otherwise this cast throws.
            val dealingParentComponent = getApplication<Application>() as DealingParentApp
            component = dealingParentComponent.dealingParentComponent
                .dealingComponent()
                .positionAwareMarketComponent(PositionAwareMarketModule(mode, aggregationKey), DealModule(epic))
        }

        return component!!
    }
}
