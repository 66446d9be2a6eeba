/*
 * Produces EditAlertInteractor objects, each taking the AlertRepository supplied when get() is
 * called. create() and the constructor both just store the repository provider.
 */
package com.ig.android.core.dealing.alerts.interactor;

import com.ig.android.core.dealing.alerts.gateway.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAlertInteractor_Factory implements Factory <EditAlertInteractor> {
    private final Provider<AlertRepository> repositoryProvider;

    public EditAlertInteractor_Factory(Provider<AlertRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static EditAlertInteractor newInstance(AlertRepository repository) {
        return new EditAlertInteractor(repository);
    }

    public static EditAlertInteractor_Factory create(Provider<AlertRepository> repositoryProvider) {
        return new EditAlertInteractor_Factory(repositoryProvider);
    }

    @Override
    public EditAlertInteractor get() {
        // No result is cached, so every get() constructs a separate EditAlertInteractor.
        return newInstance(this.repositoryProvider.get());
    }
}
