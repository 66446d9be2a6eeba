/*
 * Activity-scoped ViewModel that builds a MarketComponent lazily and keeps it, so the component
 * and its @DealScope objects outlive configuration changes of the activity.
 */
package com.ig.android.core.dealing.di.markets

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp
import kotlin.jvm.JvmStatic

class MarketComponentHolder(app: Application) : AndroidViewModel(app) {
    private var component: MarketComponent? = null

    /**
     * Only the first call's epic and mode are used; later calls return the cached component
     * whatever arguments they pass.
     */
    private fun resolveComponent(epic: String, mode: Mode): MarketComponent {
        if (component == null) {
            component = (getApplication<Application>() as DealingParentApp)
                .dealingParentComponent
                .dealingComponent()
                .marketComponent(
                    MarketDealerModule(mode),
                    MarketDealerStreamModule(epic),
                    DealModule(epic)
                )
        }
        return component!!
    }

    companion object {
        /**
         * ViewModelProviders.of(activity) yields one holder per activity, so every caller within
         * that activity shares the same component.
         */
        @JvmStatic
        fun forActivity(activity: FragmentActivity, epic: String, mode: Mode): MarketComponent =
            ViewModelProviders.of(activity).get(MarketComponentHolder::class.java).resolveComponent(epic, mode)
    }
}
