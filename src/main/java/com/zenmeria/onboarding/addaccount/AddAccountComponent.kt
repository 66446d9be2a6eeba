/*
 * Scoped subcomponent that injects the add-account fragment using AddAccountModule.
 */
package com.zenmeria.onboarding.addaccount

import dagger.Subcomponent

@AddAccountScope
@Subcomponent(modules = [AddAccountModule::class])
interface AddAccountComponent {
    fun inject(fragment: AddAccountFragment)
}
