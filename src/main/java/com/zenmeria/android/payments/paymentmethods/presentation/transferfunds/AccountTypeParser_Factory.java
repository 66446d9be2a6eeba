/*
 * Supplies AccountTypeParser objects, each built around a StringResolver fetched from the stored
 * Provider; the constructor and create only store that provider, while newInstance does the actual
 * construction.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTypeParser_Factory implements Factory<AccountTypeParser> {

    private final Provider<StringResolver> resolverProvider;

    public AccountTypeParser_Factory(Provider<StringResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    public static AccountTypeParser_Factory create(Provider<StringResolver> accountTypeParserProvider) {
        return new AccountTypeParser_Factory(accountTypeParserProvider);
    }

    public static AccountTypeParser newInstance(StringResolver stringResolver) {
        return new AccountTypeParser(stringResolver);
    }

    @Override
    public AccountTypeParser get() {
        // The resolver is fetched at call time, not when the factory is built, so the provider is
        // first used here.
        return newInstance(resolverProvider.get());
    }

}
