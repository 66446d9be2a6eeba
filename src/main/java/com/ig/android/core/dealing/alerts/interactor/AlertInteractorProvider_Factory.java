/*
 * Builds AlertInteractorProvider and hands it the Provider objects for CreateAlertInteractor and
 * EditAlertInteractor rather than resolved instances. That way AlertInteractorProvider decides
 * when, and whether, to obtain each interactor.
 */
package com.ig.android.core.dealing.alerts.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertInteractorProvider_Factory implements Factory <AlertInteractorProvider> {
    private final Provider<CreateAlertInteractor> createInteractorProvider;
    private final Provider<EditAlertInteractor> editInteractorProvider;

    public AlertInteractorProvider_Factory(Provider<CreateAlertInteractor> createInteractorProvider,
            Provider<EditAlertInteractor> editInteractorProvider) {
        this.createInteractorProvider = createInteractorProvider;
        this.editInteractorProvider = editInteractorProvider;
    }

    public static AlertInteractorProvider newInstance(Provider<CreateAlertInteractor> createInteractorProvider,
            Provider<EditAlertInteractor> editInteractorProvider) {
        return new AlertInteractorProvider(createInteractorProvider, editInteractorProvider);
    }

    @Override
    public AlertInteractorProvider get() {
        // Neither provider's get() is called here, so constructing an AlertInteractorProvider
        // creates no interactor.
        return newInstance(this.createInteractorProvider, this.editInteractorProvider);
    }
}
