/*
 * Creates ContactDetailsRepository objects for Dagger. Each get call takes one ContactDetailsApi
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.zenmeria.android.contactdetails.network.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsRepository_Factory implements Factory<ContactDetailsRepository> {
    private final Provider<ContactDetailsApi> apiProvider;

    public ContactDetailsRepository_Factory(Provider<ContactDetailsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ContactDetailsRepository get() {
        return newInstance(apiProvider.get());
    }

    /**
     * Does the same as the public constructor: each call gives a new factory bound to the given
     * provider.
     */
    public static ContactDetailsRepository_Factory create(Provider<ContactDetailsApi> apiProvider) {
        return new ContactDetailsRepository_Factory(apiProvider);
    }

    public static ContactDetailsRepository newInstance(ContactDetailsApi api) {
        return new ContactDetailsRepository(api);
    }
}
