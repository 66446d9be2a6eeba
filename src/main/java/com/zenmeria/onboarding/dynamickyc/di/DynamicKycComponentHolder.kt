/*
 * Keeps one DynamicKycComponent per activity by holding it in an AndroidViewModel, so it survives
 * configuration changes. The component is built lazily, on the first from call, through the
 * application's parent component.
 */
package com.zenmeria.onboarding.dynamickyc.di

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.zenmeria.onboarding.OnboardingParentApp

class DynamicKycComponentHolder(app: Application) : AndroidViewModel(app) {

    companion object {

        /**
         * For the same activity, ViewModelProviders returns the same holder, so the activity and
         * its fragments share one component.
         */
        fun from(activity: FragmentActivity): DynamicKycComponent =
            ViewModelProviders.of(activity)
                .get(DynamicKycComponentHolder::class.java)
                .componentOf()
    }

    private var component: DynamicKycComponent? = null

    /**
     * apply returns the holder itself, so the null check runs once and later calls reuse the
     * stored component. The cast fails if the application is not an OnboardingParentApp.
     */
    private fun componentOf(): DynamicKycComponent = apply {
        if (component == null) component = (getApplication<Application>() as OnboardingParentApp)
            .parentComponent
            .onboardingComponent()
            .dynamicKycComponent()
    }.component!!
}
