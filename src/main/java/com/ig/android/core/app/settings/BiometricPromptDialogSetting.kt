package com.ig.android.core.app.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.session.presentation.BiometricPromptDialogSeenSetting
import com.ig.android.core.session.refresh.SessionBiometricPromptWhenLogin
import com.zenmeria.android.accounts.account.model.AccountsBiometricPromptWhenLogin
import javax.inject.Inject

private const val BIOMETRIC_PROMPT_SEEN = "biometric_prompt_dialog_seen"

/**
 * Whether the offer to set up biometric login has been shown after a login.
 */
class BiometricPromptDialogSetting @Inject constructor(
    private val preferences: SharedPreferences
) : BiometricPromptDialogSeenSetting, AccountsBiometricPromptWhenLogin, SessionBiometricPromptWhenLogin {

    override fun setPromptSeen(value: Boolean) = preferences.edit { putBoolean(BIOMETRIC_PROMPT_SEEN, value) }

    override fun isPromptSeen(): Boolean = preferences.getBoolean(BIOMETRIC_PROMPT_SEEN, false)

    /** The next login offers biometric setup again: the login screen offers it while the prompt is not marked seen. */
    override fun enable() = setPromptSeen(false)

    override fun showBiometricPrompt() = enable()
}
