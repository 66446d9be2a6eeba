/*
 * Dagger subcomponent in SubmitUrnScope that fills the URN form fragment's fields.
 */
package com.zenmeria.onboarding.submiturn.di

import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnFragment
import dagger.Subcomponent

@SubmitUrnScope
@Subcomponent
interface SubmitUrnComponent {
    fun inject(fragment: SubmitUrnFragment)
}
