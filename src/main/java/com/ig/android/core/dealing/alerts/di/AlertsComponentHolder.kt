/*
 * Keeps one AlertsComponent per activity inside a ViewModel. The component is built as soon as the
 * holder is created. The application must be a DealingParentApp, otherwise the cast throws.
 */
package com.ig.android.core.dealing.alerts.di

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.ig.android.core.dealing.di.DealingParentApp

class AlertsComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component: AlertsComponent =
        app.let { it as DealingParentApp }.dealingParentComponent.dealingComponent().alertsComponent()

    companion object {
        fun forActivity(activity: FragmentActivity): AlertsComponent {
            val holder = ViewModelProviders.of(activity).get(AlertsComponentHolder::class.java)
            return holder.component
        }
    }
}
