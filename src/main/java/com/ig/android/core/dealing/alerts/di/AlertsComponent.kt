/*
 * Dagger subcomponent in alerts scope that injects the alerts list activity and fragment. It also
 * creates alert-details child components from an AlertDetailsModule.
 */
package com.ig.android.core.dealing.alerts.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.dealing.alerts.alertslist.AlertsListActivity
import com.ig.android.core.dealing.alerts.alertslist.AlertsListFragment
import dagger.Subcomponent

@AlertsScope
@Subcomponent(modules = [AlertsModule::class])
interface AlertsComponent : ErrorHandlingComponent {

    fun inject(activity: AlertsListActivity)
    fun inject(fragment: AlertsListFragment)

    fun detailsComponent(module: AlertDetailsModule): AlertDetailsComponent
}
