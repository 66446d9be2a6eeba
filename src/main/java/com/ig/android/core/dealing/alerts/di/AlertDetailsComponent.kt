/*
 * Dagger subcomponent in alert-details scope that injects the alert details dialog and carries the
 * error-handling interface.
 */
package com.ig.android.core.dealing.alerts.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsDialogFragment
import dagger.Subcomponent

@AlertDetailsScope
@Subcomponent(modules = [AlertDetailsModule::class])
interface AlertDetailsComponent : ErrorHandlingComponent {
    fun inject(fragment: AlertDetailsDialogFragment)
}
