/*
 * Keeps one TurbosComponent per activity inside a ViewModel, so the same component outlives
 * configuration changes of that activity. forActivity looks up the holder through
 * ViewModelProviders and builds the component on its first call. It builds it from the app's
 * DealingParentApp graph with a MtfRatesModule that wraps the epic as a ReferenceEpic.
 */
package com.ig.android.core.dealing.deal.mtf.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealingParentApp

class TurbosComponentHolder(app: Application) : AndroidViewModel(app) {

    companion object {
        fun forActivity(fragmentActivity: FragmentActivity, referenceEpic: String): TurbosComponent {
            return ViewModelProviders
                    .of(fragmentActivity)
                    .get(TurbosComponentHolder::class.java)
                    .getOrCreateComponent(referenceEpic)
        }
    }

    private var component: TurbosComponent? = null

    /**
     * The referenceEpic is read only when the component is first built. Later calls for the same
     * activity return that component even if they pass a different epic.
     */
    private fun getOrCreateComponent(referenceEpic: String): TurbosComponent {
        if (component == null) {
            component = (getApplication<Application>() as DealingParentApp).dealingParentComponent
                    .dealingComponent()
                    .turbosComponent(MtfRatesModule(MtfEpicValue.ReferenceEpic(referenceEpic)))
        }
        // Not null here, because the branch above assigns it whenever it was null.
        return component!!
    }
}
