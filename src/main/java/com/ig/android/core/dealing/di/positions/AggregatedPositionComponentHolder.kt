/*
 * Holds one AggregatedPositionComponent per activity in an AndroidViewModel, so it and its
 * DealScope dealer survive configuration changes. obtain looks up the holder via
 * ViewModelProviders; only on the first call does the holder build the component from the
 * application's dealing component, with the aggregation key, epic and position mode.
 */
package com.ig.android.core.dealing.di.positions

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

class AggregatedPositionComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: AggregatedPositionComponent? = null

    private fun getOrCreateComponent(aggregationKey: AggregationKey, epic: String, position: Mode.Position): AggregatedPositionComponent {
        // Once the component is built, later calls return it whatever key, epic or mode they pass.
        if (component == null) {
            // This throws ClassCastException unless the Application is a DealingParentApp.
            component = (getApplication<Application>() as DealingParentApp)
                .dealingParentComponent
                .dealingComponent()
                .aggregatedPositionComponent(AggregatedPositionDealerModule(position, aggregationKey), DealModule(epic))
        }
        return component!!
    }

    companion object {

        @JvmStatic
        fun obtain(
            fragmentActivity: FragmentActivity,
            aggregationKey: AggregationKey,
            epic: String,
            mode: Mode.Position
        ): AggregatedPositionComponent {
            return ViewModelProviders.of(fragmentActivity).get(
                AggregatedPositionComponentHolder::class.java)
                .getOrCreateComponent(
                    aggregationKey,
                    epic,
                    mode
                )
        }
    }
}
