/*
 * Keeps one AlertComponent per activity inside a ViewModel, so the component outlives
 * configuration changes. forActivity gets the activity's holder, which builds the component once
 * from the application's dealing parent component. The epic is used only at that first build, and
 * later calls return the existing component even when the epic differs.
 */
package com.ig.android.core.dealing.alerts.di

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule
import com.ig.android.core.dealing.di.DealingParentApp

class AlertComponentHolder(app: Application) : AndroidViewModel(app){

    private var component: AlertComponent? = null

    private fun getOrCreateComponent(epic: String): AlertComponent {
        if(component == null){
            // Throws ClassCastException if the application is not a DealingParentApp.
            val parentComponent = getApplication<Application>().let { it as DealingParentApp }.dealingParentComponent
            component = parentComponent.dealingComponent().alertComponent(StandaloneAlertStreamsModule(epic))
        }
        return component!!
    }

    companion object {
        fun forActivity(activity: FragmentActivity, epic: String): AlertComponent {
            val holder = ViewModelProviders.of(activity).get(AlertComponentHolder::class.java)
            return holder.getOrCreateComponent(epic)
        }
    }
}
