/*
 * Supplies CreateAlertInteractor instances, each wrapping the AlertRepository obtained from the
 * provider when get() runs. create() wraps a provider into this factory, and newInstance builds an
 * interactor directly from a repository.
 */
package com.ig.android.core.dealing.alerts.interactor;

import com.ig.android.core.dealing.alerts.gateway.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAlertInteractor_Factory implements Factory <CreateAlertInteractor> {
    private final Provider<AlertRepository> repositoryProvider;

    public CreateAlertInteractor_Factory(Provider<AlertRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CreateAlertInteractor newInstance(AlertRepository repository) {
        return new CreateAlertInteractor(repository);
    }

    public static CreateAlertInteractor_Factory create(Provider<AlertRepository> repositoryProvider) {
        return new CreateAlertInteractor_Factory(repositoryProvider);
    }

    @Override
    public CreateAlertInteractor get() {
        // A new interactor is built on every call. Whether the repository is shared between
        // interactors depends on how its provider is bound.
        return newInstance(this.repositoryProvider.get());
    }
}
