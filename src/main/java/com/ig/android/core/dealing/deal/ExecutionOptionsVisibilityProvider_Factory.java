/*
 * Builds ExecutionOptionsVisibilityProvider objects for dependency injection. get() pulls a
 * preferences storage and a force-open provider from the two injected Providers and hands them to
 * newInstance, which calls the constructor. Every get() call constructs a new object, and any
 * sharing of dependencies depends on what the Providers return.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.deal.forceopen.ForceOpenProvider;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecutionOptionsVisibilityProvider_Factory implements Factory<ExecutionOptionsVisibilityProvider> {
    private final Provider<DealPreferencesStorage> storageProvider;

    private final Provider<ForceOpenProvider> forceOpenProvider;

    public ExecutionOptionsVisibilityProvider_Factory(Provider<DealPreferencesStorage> storageProvider, Provider<ForceOpenProvider> forceOpenProvider) {
        this.storageProvider = storageProvider;
        this.forceOpenProvider = forceOpenProvider;
    }

    /**
     * Java evaluates arguments left to right, so storageProvider is asked before forceOpenProvider
     * on every call.
     */
    @Override
    public ExecutionOptionsVisibilityProvider get() {
        return newInstance(storageProvider.get(), forceOpenProvider.get());
    }

    /**
     * Lets callers that already hold both dependencies build the object directly, without going
     * through the Providers.
     */
    public static ExecutionOptionsVisibilityProvider newInstance(DealPreferencesStorage storage, ForceOpenProvider forceOpenProvider) {
        return new ExecutionOptionsVisibilityProvider(storage, forceOpenProvider);
    }

}
