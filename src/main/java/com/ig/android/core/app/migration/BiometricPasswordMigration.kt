/*
 * When credentials are already persisted, clears the stored password, saves credentials mode 1 and
 * marks the biometric prompt dialog as seen. Otherwise nothing changes.
 */
package com.ig.android.core.app.migration

import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.presentation.BiometricPromptDialogSeenSetting
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BiometricPasswordMigration @Inject constructor(
    private val credentialsStorage: CredentialsStorage,
    private val biometricPromptDialogSeenSetting: BiometricPromptDialogSeenSetting
) : Migration {

    override fun migrate(): Disposable? {
        if (credentialsStorage.isCredentialsPersisted()) {
            credentialsStorage.clearPassword()
            credentialsStorage.saveCredentialsMode(1)
            biometricPromptDialogSeenSetting.setPromptSeen(true)
        }

        // The work above is synchronous, so there is nothing to dispose.
        return null
    }
}
