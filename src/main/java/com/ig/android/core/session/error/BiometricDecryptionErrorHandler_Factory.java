/*
 * Constructs a BiometricDecryptionErrorHandler for the Dagger graph from a
 * SessionBiometricPromptWhenLogin and a CredentialsStorage. Both come from providers that are
 * resolved on each get(). newInstance does the construction and can also be called directly with
 * ready-made arguments.
 */
package com.ig.android.core.session.error;

import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.android.core.session.refresh.SessionBiometricPromptWhenLogin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricDecryptionErrorHandler_Factory implements Factory<BiometricDecryptionErrorHandler> {
    private final Provider<SessionBiometricPromptWhenLogin> loginPromptProvider;

    private final Provider<CredentialsStorage> credentialsStorageProvider;

    public BiometricDecryptionErrorHandler_Factory(Provider<SessionBiometricPromptWhenLogin> loginPromptProvider,
            Provider<CredentialsStorage> credentialsStorageProvider) {
        this.loginPromptProvider = loginPromptProvider;
        this.credentialsStorageProvider = credentialsStorageProvider;
    }

    @Override
    public BiometricDecryptionErrorHandler get() {
        // Java evaluates arguments left to right, so the login prompt provider is resolved before
        // the credentials storage provider.
        return newInstance(loginPromptProvider.get(), credentialsStorageProvider.get());
    }

    public static BiometricDecryptionErrorHandler newInstance(SessionBiometricPromptWhenLogin loginPrompt,
            CredentialsStorage credentialsStorage) {
        // Every call builds a new handler. Only the arguments may be shared, depending on how
        // their providers are scoped.
        return new BiometricDecryptionErrorHandler(loginPrompt, credentialsStorage);
    }
}
