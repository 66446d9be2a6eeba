/*
 * Assembles ContactDetailsStorage for Dagger from three dependencies: SharedPreferences, the JSON
 * contact-details mapper and a TimeProvider. The factory keeps only providers, so nothing is
 * resolved until get runs. get resolves the three in that order and passes them to newInstance,
 * which calls the storage constructor in the same order. If a provider throws, the exception
 * leaves get and no storage is built.
 */
package com.zenmeria.android.contactdetails.storage;

import android.content.SharedPreferences;

import com.ig.android.core.base.time.TimeProvider;
import com.zenmeria.android.contactdetails.mapper.JsonContactDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsStorage_Factory implements Factory<ContactDetailsStorage> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<JsonContactDetailsMapper> mapperProvider;

    private final Provider<TimeProvider> timeProviderProvider;

    public ContactDetailsStorage_Factory(Provider<SharedPreferences> preferencesProvider,
                                         Provider<JsonContactDetailsMapper> mapperProvider,
                                         Provider<TimeProvider> timeProviderProvider) {
        this.preferencesProvider = preferencesProvider;
        this.mapperProvider = mapperProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public ContactDetailsStorage get() {
        // Providers are read again on each call, so two storages from one factory share
        // preferences, mapper or clock only if the providers return the same objects.
        return newInstance(preferencesProvider.get(), mapperProvider.get(), timeProviderProvider.get());
    }

    public static ContactDetailsStorage_Factory create(Provider<SharedPreferences> preferencesProvider,
                                                       Provider<JsonContactDetailsMapper> mapperProvider,
                                                       Provider<TimeProvider> timeProviderProvider) {
        return new ContactDetailsStorage_Factory(preferencesProvider, mapperProvider, timeProviderProvider);
    }

    /**
     * Argument positions must match the ContactDetailsStorage constructor. The three types differ,
     * so a swapped order would not compile.
     */
    public static ContactDetailsStorage newInstance(SharedPreferences preferences,
                                                    JsonContactDetailsMapper mapper,
                                                    TimeProvider timeProvider) {
        return new ContactDetailsStorage(preferences, mapper, timeProvider);
    }
}
