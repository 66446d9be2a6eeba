package com.zenmeria.onboarding.annualkyc.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

/**
 * One component per activity, so the activity's form and its presenter share the scope.
 */
class AnnualKycComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component: AnnualKycComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().annualKycComponent()

    companion object {
        fun from(activity: FragmentActivity): AnnualKycComponent =
            ViewModelProviders.of(activity).get(AnnualKycComponentHolder::class.java).component
    }
}
