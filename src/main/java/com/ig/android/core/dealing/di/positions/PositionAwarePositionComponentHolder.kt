/*
 * Keeps one PositionAwarePositionComponent per activity across configuration changes by storing it
 * in an AndroidViewModel obtained through ViewModelProviders. obtainComponent fetches the holder
 * for the given activity and asks it for the component. The first call builds the component from
 * the application's dealing parent component, and later calls return the cached one.
 */
package com.ig.android.core.dealing.di.positions

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.di.DealingParentApp
import kotlin.jvm.JvmStatic

class PositionAwarePositionComponentHolder internal constructor(app: Application) :
        AndroidViewModel(app) {

    /**
     * Stays null until the first createComponent call, then lives as long as this ViewModel.
     */
    private var component: PositionAwarePositionComponent? = null

    private fun createComponent(dealId: String,
                                epic: String,
                                mode: Mode.Position): PositionAwarePositionComponent {
        // Arguments are ignored once the component exists: a second call with a different dealId
        // still returns the component built for the first deal.
        if (component == null) {
            // Requires the Application to implement DealingParentApp; if it does not, the cast
            // throws ClassCastException.
            component = (getApplication<Application>() as DealingParentApp)
                    .dealingParentComponent
                    .dealingComponent()
                    .positionAwarePositionComponent(PositionAwarePositionDealerModule(dealId, epic, mode),
                            DealModule(epic))
        }
        return component!!
    }

    companion object {

        @JvmStatic
        internal fun obtainComponent(fragmentActivity: FragmentActivity,
                                     epic: String,
                                     dealId: String,
                                     mode: Mode.Position): PositionAwarePositionComponent =
                ViewModelProviders.of(fragmentActivity)
                        .get(PositionAwarePositionComponentHolder::class.java)
                        .createComponent(dealId, epic, mode)
    }
}
