/*
 * Creates AlertRepository instances for injection, each built around the AlertApi taken from the
 * provider at the moment get() is called.
 */
package com.ig.android.core.dealing.alerts.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertRepository_Factory implements Factory <AlertRepository> {
    private final Provider<AlertApi> apiProvider;

    public AlertRepository_Factory(Provider<AlertApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static AlertRepository newInstance(AlertApi api) {
        // newInstance bypasses providers, so a caller can build a repository from an AlertApi it
        // already holds.
        return new AlertRepository(api);
    }

    public static AlertRepository_Factory create(Provider<AlertApi> apiProvider) {
        return new AlertRepository_Factory(apiProvider);
    }

    @Override
    public AlertRepository get() {
        return newInstance(this.apiProvider.get());
    }
}
