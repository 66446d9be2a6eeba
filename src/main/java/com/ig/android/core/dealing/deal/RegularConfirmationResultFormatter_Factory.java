/*
 * Builds RegularConfirmationResultFormatter objects with the same shape as the MTF variant. A
 * single StringResolver Provider is resolved on each get() and passed to the constructor through
 * newInstance.
 */
package com.ig.android.core.dealing.deal;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegularConfirmationResultFormatter_Factory implements Factory<RegularConfirmationResultFormatter> {
    private final Provider<StringResolver> resolverProvider;

    public RegularConfirmationResultFormatter_Factory(Provider<StringResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    @Override
    public RegularConfirmationResultFormatter get() {
        return newInstance(resolverProvider.get());
    }

    /**
     * Usable without a Provider; each call returns a new formatter bound to the given resolver.
     */
    public static RegularConfirmationResultFormatter newInstance(StringResolver resolver) {
        return new RegularConfirmationResultFormatter(resolver);
    }

}
