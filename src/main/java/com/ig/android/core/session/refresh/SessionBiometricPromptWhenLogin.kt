package com.ig.android.core.session.refresh

/**
 * Biometric prompt shown when the user logs in
 */
interface SessionBiometricPromptWhenLogin {
    /**
     * Shows the biometric prompt as part of login.
     */
    fun showBiometricPrompt()
}
