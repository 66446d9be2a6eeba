/*
 * Dagger subcomponent built per activity from AccountsActivityModule; it injects that module's
 * bindings into the settings and biometric setting fragments.
 */
package com.zenmeria.android.accounts.di

import dagger.Subcomponent
import com.zenmeria.android.accounts.account.presentation.BiometricSettingFragment
import com.zenmeria.android.accounts.account.presentation.SettingsFragment

@Subcomponent(modules = [AccountsActivityModule::class])
interface AccountsActivityComponent {
    fun injectSettingsFragment(settingsFragment: SettingsFragment)

    fun injectBiometricSettingFragment(biometricSettingFragment: BiometricSettingFragment)
}
