/*
 * Keeps one AlertDetailsComponent per dialog fragment inside a ViewModel scoped to that fragment.
 * The component is built as a child of the activity-level AlertsComponent. forFragment looks up
 * both holders on every call, but the mode counts only at the first build. Later calls return the
 * cached component with its first mode.
 */
package com.ig.android.core.dealing.alerts.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsDialogFragment
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsMode

class AlertDetailsComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: AlertDetailsComponent? = null

    private fun createComponent(parentComponent: AlertsComponent, mode: AlertDetailsMode): AlertDetailsComponent {
        if (component == null) {
            component = parentComponent.detailsComponent(AlertDetailsModule(mode))
        }
        return component!!
    }

    companion object {
        fun forFragment(fragment: AlertDetailsDialogFragment, mode: AlertDetailsMode): AlertDetailsComponent {
            val holder = ViewModelProviders.of(fragment).get(AlertDetailsComponentHolder::class.java)
            val parentComponent = AlertsComponentHolder.forActivity(fragment.requireActivity())
            return holder.createComponent(parentComponent, mode)
        }
    }
}
