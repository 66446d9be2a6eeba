/*
 * Builds UnitValueFormatter objects from a StringResolver. get() resolves the resolver from its
 * Provider and passes it to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitValueFormatter_Factory implements Factory<UnitValueFormatter> {
    private final Provider<StringResolver> resolverProvider;

    public UnitValueFormatter_Factory(Provider<StringResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public UnitValueFormatter get() {
        return newInstance(resolverProvider.get());
    }

    /**
     * Lets code build a formatter from a resolver it already holds.
     */
    public static UnitValueFormatter newInstance(StringResolver resolver) {
        return new UnitValueFormatter(resolver);
    }

}
