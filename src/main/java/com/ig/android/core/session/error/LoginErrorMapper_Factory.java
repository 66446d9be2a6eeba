/*
 * Constructs a LoginErrorMapper from a StringResolver and a ContactDetailsProvider, both taken
 * from providers each time get() runs. newInstance performs the construction and also works
 * outside the graph.
 */
package com.ig.android.core.session.error;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginErrorMapper_Factory implements Factory<LoginErrorMapper> {
    private final Provider<StringResolver> resolverProvider;

    private final Provider<ContactDetailsProvider> contactDetailsProvider;

    public LoginErrorMapper_Factory(Provider<StringResolver> resolverProvider,
            Provider<ContactDetailsProvider> contactDetailsProvider) {
        this.resolverProvider = resolverProvider;
        this.contactDetailsProvider = contactDetailsProvider;
    }

    @Override
    public LoginErrorMapper get() {
        // The resolver is fetched before the contact details, following Java's left-to-right
        // argument order.
        return newInstance(resolverProvider.get(), contactDetailsProvider.get());
    }

    public static LoginErrorMapper newInstance(StringResolver resolver, ContactDetailsProvider contactDetailsProvider) {
        // A fresh mapper is created on every call. No instance is cached here.
        return new LoginErrorMapper(resolver, contactDetailsProvider);
    }
}
