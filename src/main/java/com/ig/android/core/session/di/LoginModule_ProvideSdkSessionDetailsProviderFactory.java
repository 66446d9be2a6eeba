/*
 * Supplies a SessionDetailsProvider to the Dagger graph by passing an AuthenticatorFacade to
 * LoginModule's provideSdkSessionDetailsProvider. The facade is fetched from its provider on each
 * request. get() and the static provideSdkSessionDetailsProvider go through the same null check,
 * so a null result from the module fails at once instead of reaching the graph.
 */
package com.ig.android.core.session.di;

import com.ig.core.session.AuthenticatorFacade;
import com.ig.core.session.SessionDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideSdkSessionDetailsProviderFactory implements Factory<SessionDetailsProvider> {
    private final LoginModule module;

    private final Provider<AuthenticatorFacade> authenticatorProvider;

    public LoginModule_ProvideSdkSessionDetailsProviderFactory(LoginModule module, Provider<AuthenticatorFacade> authenticatorProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public SessionDetailsProvider get() {
        // The authenticator is resolved here on every get(), not when the factory is built, so how
        // long it lives depends on how its provider is scoped.
        return provideSdkSessionDetailsProvider(module, authenticatorProvider.get());
    }

    public static LoginModule_ProvideSdkSessionDetailsProviderFactory create(LoginModule module, 
            Provider<AuthenticatorFacade> authenticatorProvider) {
        return new LoginModule_ProvideSdkSessionDetailsProviderFactory(module, authenticatorProvider);
    }

    public static SessionDetailsProvider provideSdkSessionDetailsProvider(LoginModule instance,
            AuthenticatorFacade authenticator) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideSdkSessionDetailsProvider(authenticator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
