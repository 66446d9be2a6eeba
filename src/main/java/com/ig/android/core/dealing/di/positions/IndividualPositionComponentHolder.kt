/*
 * Holds one IndividualPositionComponent per activity in an AndroidViewModel, so it survives
 * configuration changes. obtain fetches the holder through ViewModelProviders, and the holder
 * builds the component from the application's dealing component on the first call.
 */
package com.ig.android.core.dealing.di.positions

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp

class IndividualPositionComponentHolder(app: Application): AndroidViewModel(app) {

    private var component: IndividualPositionComponent? = null

    private fun getOrCreateComponent(dealId: String, epic: String, mode: Mode.Position): IndividualPositionComponent {
        // The first dealId, epic and mode win; later calls with other values receive the component
        // that was already built.
        if (component == null) {
            // This throws ClassCastException if the Application is not a DealingParentApp.
            component = (getApplication<Application>() as DealingParentApp)
                .dealingParentComponent
                .dealingComponent()
                .individualPositionComponent(IndividualPositionDealerModule(dealId, epic, mode), DealModule(epic))
        }

        return component!!
    }

    companion object {
        @JvmStatic
        fun obtain(fragmentActivity: FragmentActivity, dealId: String, epic: String, mode: Mode.Position): IndividualPositionComponent {
            return ViewModelProviders.of(fragmentActivity).get(IndividualPositionComponentHolder::class.java).getOrCreateComponent(dealId, epic, mode)
        }
    }
}
