/*
 * Caches one ShareDealingMarketComponent per activity inside an AndroidViewModel, so the
 * deal-scoped graph outlives configuration changes. The epic is used for both
 * StandaloneAlertStreamsModule and DealModule.
 */
package com.ig.android.core.dealing.di.markets

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp

class ShareDealingMarketComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: ShareDealingMarketComponent? = null

    companion object {

        @JvmStatic
        fun getComponent(
            activity: FragmentActivity,
            epic: String
        ): ShareDealingMarketComponent = ViewModelProviders.of(activity)
            .get(ShareDealingMarketComponentHolder::class.java)
            .getOrCreateComponent(epic)
    }

    /**
     * Only the first call builds the component. A later call with another epic still returns the
     * graph built for the first one.
     */
    private fun getOrCreateComponent(
        epic: String
    ): ShareDealingMarketComponent {
        if (component == null) {
            // Throws ClassCastException if the application does not implement DealingParentApp.
            val dealingParentComponent = getApplication<Application>() as DealingParentApp
            component = dealingParentComponent.dealingParentComponent.dealingComponent()
                .shareDealingMarketComponent(StandaloneAlertStreamsModule(epic), DealModule(epic))
        }

        return component!!
    }

}
