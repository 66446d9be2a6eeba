/*
 * Caches one ShareDealingOrderComponent per activity in an AndroidViewModel, so it survives
 * configuration changes. obtain fetches the holder, which builds the component from the
 * application's dealing component on the first call; that cast throws ClassCastException unless
 * the Application is a DealingParentApp.
 */
package com.ig.android.core.dealing.di.orders

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule
import com.ig.android.core.dealing.di.DealingParentApp

class ShareDealingOrderComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: ShareDealingOrderComponent? = null

    private fun getOrCreateComponent(epic: String): ShareDealingOrderComponent {
        // Only the first epic is used; later calls with another epic get the component built for
        // the first.
        if (component == null) {
            component = (getApplication<Application>() as DealingParentApp)
                .dealingParentComponent
                .dealingComponent()
                .shareDealingOrderComponent(StandaloneAlertStreamsModule(epic))
        }

        return component!!
    }

    companion object {

        @JvmStatic
        fun obtain(activity: FragmentActivity, epic: String): ShareDealingOrderComponent {
            return ViewModelProviders.of(activity).get(ShareDealingOrderComponentHolder::class.java).getOrCreateComponent(epic)
        }
    }
}
