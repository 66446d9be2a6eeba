package com.zenmeria.onboarding.flags.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp
import kotlin.jvm.JvmStatic

/**
 * A dedicated ViewModel to keep the CountryAndLanguage Dagger component around as long as the activity is used.
 */
class CountryAndLanguageComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * Built once per ViewModel, so a configuration change reuses the same component; the cast
     * requires the application to be an OnboardingParentApp.
     */
    private val component: CountryAndLanguageComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().countryAndLanguageComponent()

    companion object {
        @JvmStatic
        fun fromActivity(activity: FragmentActivity): CountryAndLanguageComponent {
            // Repeated calls for the same activity return the same holder and therefore the same
            // component.
            return ViewModelProviders.of(activity)[CountryAndLanguageComponentHolder::class.java].component
        }
    }
}
