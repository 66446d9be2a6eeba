/*
 * Hands out DeleteAlertInteractor objects built around an AlertRepository. get() resolves the
 * repository provider and delegates to newInstance, which callers can also use directly to skip
 * providers.
 */
package com.ig.android.core.dealing.alerts.interactor;

import com.ig.android.core.dealing.alerts.gateway.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAlertInteractor_Factory implements Factory <DeleteAlertInteractor> {
    private final Provider<AlertRepository> repositoryProvider;

    public DeleteAlertInteractor_Factory(Provider<AlertRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DeleteAlertInteractor newInstance(AlertRepository repository) {
        return new DeleteAlertInteractor(repository);
    }

    public static DeleteAlertInteractor_Factory create(Provider<AlertRepository> repositoryProvider) {
        return new DeleteAlertInteractor_Factory(repositoryProvider);
    }

    @Override
    public DeleteAlertInteractor get() {
        // The repository provider is only consulted here, never in the constructor.
        return newInstance(this.repositoryProvider.get());
    }
}
