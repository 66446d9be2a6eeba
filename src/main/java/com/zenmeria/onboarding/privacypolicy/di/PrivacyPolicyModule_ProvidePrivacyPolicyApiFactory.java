/*
 * Supplies a PrivacyPolicyApi to Dagger by delegating to PrivacyPolicyModule. get() pulls a
 * ServiceFactory from its provider and passes it, with the stored module, to the static
 * providePrivacyPolicyApi. That method rejects a null result. The constructor and create only
 * store the two inputs.
 */
package com.zenmeria.onboarding.privacypolicy.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.privacypolicy.PrivacyPolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyPolicyModule_ProvidePrivacyPolicyApiFactory implements Factory<PrivacyPolicyApi> {
    private final PrivacyPolicyModule module;
    private final Provider<ServiceFactory> serviceFactoryProvider;

    public PrivacyPolicyModule_ProvidePrivacyPolicyApiFactory(PrivacyPolicyModule privacyPolicyModule, Provider<ServiceFactory> provider) {
        this.module = privacyPolicyModule;
        this.serviceFactoryProvider = provider;
    }

    public static PrivacyPolicyApi providePrivacyPolicyApi(PrivacyPolicyModule privacyPolicyModule, ServiceFactory serviceFactory) {
        PrivacyPolicyApi providePrivacyPolicyApi = privacyPolicyModule.providePrivacyPolicyApi(serviceFactory);
        // If the module returns null, this throws a NullPointerException with this message, so
        // callers never receive a null API.
        Preconditions.checkNotNull(providePrivacyPolicyApi, "Cannot return null from a non-@Nullable @Provides method");
        return providePrivacyPolicyApi;
    }

    public static PrivacyPolicyModule_ProvidePrivacyPolicyApiFactory create(PrivacyPolicyModule privacyPolicyModule, Provider<ServiceFactory> provider) {
        return new PrivacyPolicyModule_ProvidePrivacyPolicyApiFactory(privacyPolicyModule, provider);
    }

    @Override 
    public PrivacyPolicyApi get() {
        // Nothing is cached here: each call asks the provider again and calls the module again.
        return providePrivacyPolicyApi(this.module, this.serviceFactoryProvider.get());
    }
}
