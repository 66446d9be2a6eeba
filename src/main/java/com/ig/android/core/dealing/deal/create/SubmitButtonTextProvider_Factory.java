/*
 * Builds SubmitButtonTextProvider from the dealing account info provider. That single dependency
 * is resolved on each get() and passed to the constructor through newInstance.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitButtonTextProvider_Factory
        implements Factory<SubmitButtonTextProvider> {
    public SubmitButtonTextProvider_Factory(Provider<DealingAccountInfoProvider> accountInfoProvider
    ) {
        this.accountInfoProvider = accountInfoProvider;
    }

    /**
     * Takes the account info object directly, so it can be called without any Dagger provider.
     */
    public static SubmitButtonTextProvider newInstance(
            DealingAccountInfoProvider provider
    ) {
        return new SubmitButtonTextProvider(provider);
    }

    @Override
    public SubmitButtonTextProvider get() {
        return newInstance(
                accountInfoProvider.get()
        );
    }

    private final Provider<DealingAccountInfoProvider> accountInfoProvider;
}
