/*
 * Keeps the create-account subcomponent in an activity-scoped ViewModel so it outlives
 * configuration changes. The component is built lazily from the application's parent component
 * with the settings given on first use.
 */
package com.zenmeria.onboarding.createaccount.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.base.locale.AccountCreationSettings
import com.zenmeria.onboarding.OnboardingParentApp

class CreateAccountComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: CreateAccountComponent? = null

    private fun getOrCreateComponent(settings: AccountCreationSettings): CreateAccountComponent {
        // Only the first call's settings are used; later calls with different settings get the
        // existing component unchanged.
        if (component == null) {
            // The cast throws ClassCastException unless the Application implements
            // OnboardingParentApp.
            component = (getApplication<Application>() as OnboardingParentApp)
                    .parentComponent
                    .onboardingComponent()
                    .createAccountComponent(CreateAccountModule(settings))
        }
        return component!!
    }

    companion object {

        @JvmStatic
        fun getComponent(activity: FragmentActivity, accountCreationSettings: AccountCreationSettings): CreateAccountComponent =
                ViewModelProviders.of(activity).get(CreateAccountComponentHolder::class.java)
                        .getOrCreateComponent(accountCreationSettings)
    }
}
