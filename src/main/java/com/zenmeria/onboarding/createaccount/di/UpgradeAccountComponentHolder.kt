/*
 * Works like the resume holder for the upgrade flow. The subcomponent is built once in the
 * ViewModel's constructor and returned for every call from the same activity.
 */
package com.zenmeria.onboarding.createaccount.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

class UpgradeAccountComponentHolder(app: Application) : AndroidViewModel(app) {
    private val component: UpgradeAccountComponent =
            (app as OnboardingParentApp)
                    .parentComponent
                    .onboardingComponent()
                    .upgradeAccountComponent()

    companion object {
        // Because ViewModelProviders.of keys the holder to the activity, a different activity gets
        // a separate holder and a separate component.
        fun getComponent(activity: FragmentActivity): UpgradeAccountComponent =
                ViewModelProviders.of(activity).get(UpgradeAccountComponentHolder::class.java).component
    }
}
