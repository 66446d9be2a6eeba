/*
 * Activity-scoped ViewModel that lazily builds one MtfCreateOrderComponent and reuses it across
 * configuration changes, in the same way as MarketComponentHolder.
 */
package com.ig.android.core.dealing.di.markets

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.mtf.di.MtfEpicValue
import com.ig.android.core.dealing.deal.mtf.di.MtfRatesModule
import com.ig.android.core.dealing.di.DealingParentApp
import kotlin.jvm.JvmStatic

class MtfCreateOrderComponentHolder(app: Application) : AndroidViewModel(app) {
    private var component: MtfCreateOrderComponent? = null

    /**
     * The epic from the first call stays fixed for the holder's lifetime; the rates module
     * receives it wrapped as MtfEpicValue.InstrumentEpic, while the other two modules take the raw
     * string.
     */
    private fun resolveComponent(instrumentEpic: String): MtfCreateOrderComponent {
        if (component == null) {
            // Throws ClassCastException if the application does not implement DealingParentApp.
            component = (getApplication<Application>() as DealingParentApp).dealingParentComponent
                    .dealingComponent()
                    .mtfCreateOrderComponent(MtfMarketDealerModule(instrumentEpic),
                            MtfRatesModule(MtfEpicValue.InstrumentEpic(instrumentEpic)),
                            MtfDealModule(instrumentEpic))
        }

        return component!!
    }

    companion object {
        @JvmStatic
        fun forActivity(activity: FragmentActivity, instrumentEpic: String): MtfCreateOrderComponent {
            return ViewModelProviders.of(activity)
                    .get(MtfCreateOrderComponentHolder::class.java)
                    .resolveComponent(instrumentEpic)
        }
    }
}
