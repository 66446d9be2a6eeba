/*
 * Produces ContactDetailsLocalFileReader objects for Dagger. Each one wraps an
 * AssetsJsonFileReader taken from the stored provider when get runs. create is a static way to
 * build the factory, and newInstance builds a reader from an AssetsJsonFileReader already in hand.
 */
package com.zenmeria.android.contactdetails.util;

import com.ig.android.core.base.json.AssetsJsonFileReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsLocalFileReader_Factory implements Factory<ContactDetailsLocalFileReader> {
    private final Provider<AssetsJsonFileReader> readerProvider;

    public ContactDetailsLocalFileReader_Factory(Provider<AssetsJsonFileReader> readerProvider) {
        this.readerProvider = readerProvider;
    }

    @Override
    public ContactDetailsLocalFileReader get() {
        return newInstance(readerProvider.get());
    }

    public static ContactDetailsLocalFileReader_Factory create(Provider<AssetsJsonFileReader> readerProvider) {
        return new ContactDetailsLocalFileReader_Factory(readerProvider);
    }

    public static ContactDetailsLocalFileReader newInstance(AssetsJsonFileReader reader) {
        return new ContactDetailsLocalFileReader(reader);
    }
}
