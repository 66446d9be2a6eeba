/*
 * Holds one MtfOrderComponent per activity inside an AndroidViewModel, so the order's deal-scoped
 * graph survives configuration changes. The instrument epic is used three times when the graph is
 * built: with the deal id for the order dealer module, wrapped as MtfEpicValue.InstrumentEpic for
 * the rates module, and for MtfDealModule.
 */
package com.ig.android.core.dealing.di.orders

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.mtf.di.MtfEpicValue
import com.ig.android.core.dealing.deal.mtf.di.MtfRatesModule
import com.ig.android.core.dealing.di.DealingParentApp
import com.ig.android.core.dealing.di.markets.MtfDealModule

class MtfOrderComponentHolder(application: Application) : AndroidViewModel(application) {

    companion object {
        @JvmStatic
        fun getComponent(activity: FragmentActivity,
                         instrumentEpic: String,
                         dealId: String): MtfOrderComponent =
                ViewModelProviders.of(activity).get(MtfOrderComponentHolder::class.java)
                        .getOrCreateComponent(instrumentEpic, dealId)

    }

    private var component: MtfOrderComponent? = null

    /**
     * The first call fixes the epic and deal id. Later calls return that component whatever they
     * pass.
     */
    private fun getOrCreateComponent(instrumentEpic: String, dealId: String): MtfOrderComponent {
        if (component == null) {
            val dealingComponent = getApplication<Application>() as DealingParentApp
            component = dealingComponent.dealingParentComponent.dealingComponent()
                    .mtfOrderComponent(MtfOrderDealerModule(instrumentEpic, dealId), MtfRatesModule(MtfEpicValue.InstrumentEpic(instrumentEpic)), MtfDealModule(instrumentEpic))
        }
        return component!!
    }
}
