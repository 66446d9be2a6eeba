/*
 * An interface for setting and reading whether a biometric prompt dialog has been seen.
 */
package com.ig.android.core.session.presentation

interface BiometricPromptDialogSeenSetting {

    fun setPromptSeen(value: Boolean)
    fun isPromptSeen(): Boolean
}
