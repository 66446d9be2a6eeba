package com.zenmeria.android.accounts.account.model

/**
 * Asks for the biometric prompt to be offered at the next login, once biometric login is set up
 * from the settings.
 */
interface AccountsBiometricPromptWhenLogin {
    fun enable()
}
