package com.zenmeria.onboarding.flags.di

import com.zenmeria.onboarding.flags.presentation.CountryAndLanguageSelectionActivity
import com.zenmeria.onboarding.flags.presentation.CountryOrRegionSelectionActivity
import dagger.Subcomponent

/**
 * A sub-component of Dagger for the onboarding country and language flow.
 */
@CountryAndLanguageScope
@Subcomponent
interface CountryAndLanguageComponent {

    /**
     * Both activities share one scoped instance per holder, so scoped dependencies survive
     * rotation.
     */
    fun inject(view: CountryAndLanguageSelectionActivity)

    fun inject(view: CountryOrRegionSelectionActivity)
}
