/*
 * Keeps one `TradesComponent` alive across activity recreation by storing it in an activity-scoped
 * `AndroidViewModel`. The component is built once, when the holder is constructed, from the
 * application's dealing parent component.
 */
package com.ig.android.core.dealing.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * Holder class with [TradesComponent] tied to the activity lifecycle.
 */
internal class TradesComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws `ClassCastException` if the Application does not implement
     * `DealingParentApp`.
     */
    private val tradesComponent: TradesComponent =
        (app as DealingParentApp).dealingParentComponent.dealingComponent().tradesComponent()

    companion object {
        /**
         * Gets TradesComponent preserved across recreate.
         */
        fun fromActivity(activity: FragmentActivity): TradesComponent {
            // `ViewModelProviders` returns the same holder for the same activity across
            // configuration changes, so repeated calls yield the same component.
            return ViewModelProviders.of(activity)[TradesComponentHolder::class.java].getTradesComponent()
        }
    }

    private fun getTradesComponent() = tradesComponent
}
