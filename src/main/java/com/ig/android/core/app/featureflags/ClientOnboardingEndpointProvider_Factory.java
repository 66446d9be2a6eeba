/*
 * Supplies a ClientOnboardingEndpointProvider to Dagger by resolving IgHosts from its provider and
 * passing it to the constructor. get() does this on every call and returns a new instance each
 * time.
 */
package com.ig.android.core.app.featureflags;

import com.ig.android.core.app.IgHosts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientOnboardingEndpointProvider_Factory implements Factory<ClientOnboardingEndpointProvider> {

    private final Provider<IgHosts> igHostsProvider;

    public ClientOnboardingEndpointProvider_Factory(Provider<IgHosts> igHostsProvider) {
        this.igHostsProvider = igHostsProvider;
    }

    @Override public ClientOnboardingEndpointProvider get() {
        return newInstance(igHostsProvider.get());
    }

    public static ClientOnboardingEndpointProvider newInstance(IgHosts igHosts) {
        // A constructor call, so the result is never null and needs no check.
        return new ClientOnboardingEndpointProvider(igHosts);
    }

    public static ClientOnboardingEndpointProvider_Factory create(
            Provider<IgHosts> igHostsProvider) {
        return new ClientOnboardingEndpointProvider_Factory(igHostsProvider);
    }
}
