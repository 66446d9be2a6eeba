/*
 * Keeps one OrderComponent per activity inside an AndroidViewModel. It creates the component on
 * first request from the deal id and epic, so the deal-scoped graph survives configuration
 * changes.
 */
package com.ig.android.core.dealing.di.orders

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp

class OrderComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: OrderComponent? = null

    companion object {

        @JvmStatic
        fun getComponent(
            fragmentActivity: FragmentActivity,
            dealId: String,
            epic: String
        ): OrderComponent = ViewModelProviders.of(fragmentActivity)
            .get(OrderComponentHolder::class.java)
            .getOrCreateComponent(dealId, epic)
    }

    /**
     * Later calls return the stored component without checking their deal id or epic. The deal id
     * comes before the epic here and in OrderDealerModule.
     */
    private fun getOrCreateComponent(
        dealId: String,
        epic: String
    ): OrderComponent {
        if (component == null) {
            // The cast fails if the application does not implement DealingParentApp.
            val dealingParentComponent = getApplication<Application>() as DealingParentApp
            component = dealingParentComponent.dealingParentComponent
                .dealingComponent()
                .orderComponent(OrderDealerModule(dealId, epic), DealModule(epic))
        }

        return component!!
    }
}
