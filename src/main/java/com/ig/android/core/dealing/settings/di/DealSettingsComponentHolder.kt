/*
 * Keeps one DealSettingsComponent per activity inside an AndroidViewModel, so the component
 * survives configuration changes. componentFor looks the holder up in the activity's ViewModel
 * store, which creates it on the first call.
 */
package com.ig.android.core.dealing.settings.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealingParentApp

class DealSettingsComponentHolder(app: Application) : AndroidViewModel(app) {
    /**
     * Throws ClassCastException unless the Application implements DealingParentApp.
     */
    private val component = (app as DealingParentApp).dealingParentComponent.dealSettingsComponent()

    companion object {
        @JvmStatic
        fun componentFor(activity: FragmentActivity): DealSettingsComponent {
            return ViewModelProviders.of(activity).get(DealSettingsComponentHolder::class.java).component
        }
    }
}
