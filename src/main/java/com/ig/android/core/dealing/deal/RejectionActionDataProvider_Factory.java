/*
 * Builds RejectionActionDataProvider objects from a dealing navigator and a string resolver. get()
 * resolves both Providers, navigator first, and passes them to newInstance, which is the only
 * constructor call here. A new object is produced on every get().
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.navigation.DealingNavigator;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectionActionDataProvider_Factory implements Factory<RejectionActionDataProvider> {
    private final Provider<DealingNavigator> navigatorProvider;

    private final Provider<StringResolver> resolverProvider;

    public RejectionActionDataProvider_Factory(Provider<DealingNavigator> navigatorProvider, Provider<StringResolver> resolverProvider) {
        this.navigatorProvider = navigatorProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public RejectionActionDataProvider get() {
        return newInstance(navigatorProvider.get(), resolverProvider.get());
    }

    /**
     * Argument order matches the constructor: the navigator comes first, then the resolver.
     */
    public static RejectionActionDataProvider newInstance(DealingNavigator navigator, StringResolver resolver) {
        return new RejectionActionDataProvider(navigator, resolver);
    }

}
