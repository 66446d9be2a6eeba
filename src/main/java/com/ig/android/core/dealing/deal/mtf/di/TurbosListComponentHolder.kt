/*
 * Caches one TurbosListComponent per TurbosDirection for each activity inside a ViewModel, so
 * components outlive configuration changes. forActivity finds the holder through
 * ViewModelProviders and passes the direction and epic to getOrCreateComponent. That method builds
 * a component from the DealingParentApp graph only when the map has no entry for the direction.
 */
package com.ig.android.core.dealing.deal.mtf.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.di.DealingParentApp

class TurbosListComponentHolder(app: Application) : AndroidViewModel(app) {

    companion object {
        fun forActivity(fragmentActivity: FragmentActivity, turbosDirection: TurbosDirection,
                        referenceEpic: String): TurbosListComponent {
            return ViewModelProviders
                    .of(fragmentActivity)
                    .get(TurbosListComponentHolder::class.java)
                    .getOrCreateComponent(turbosDirection, referenceEpic)
        }
    }

    /**
     * Keyed by direction, so each activity holds at most one component per direction.
     */
    private val componentsByDirection: MutableMap<TurbosDirection, TurbosListComponent> = mutableMapOf()

    private fun getOrCreateComponent(direction: TurbosDirection,
                                     referenceEpic: String): TurbosListComponent {
        val components = componentsByDirection
        // The epic is used only when the direction is missing. For example, a first call with LONG
        // and one epic creates a component. A later LONG call with a different epic returns that
        // same component, while a SHORT call builds a new one.
        return components[direction] ?: run {
            val component = (getApplication<Application>() as DealingParentApp).dealingParentComponent
                    .dealingComponent()
                    .turbosListComponent(TurbosListModule(direction, referenceEpic))
            components[direction] = component
            return@run component
        }
    }
}
