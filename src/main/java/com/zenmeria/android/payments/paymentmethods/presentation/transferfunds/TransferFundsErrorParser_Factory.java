/*
 * Supplies TransferFundsErrorParser objects built from a ContactDetailsProvider and a
 * StringResolver, each taken from its own Provider. The public constructor stores both providers,
 * and get fetches one of each and passes them, contact details first, to newInstance.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferFundsErrorParser_Factory implements Factory<TransferFundsErrorParser> {
    private final Provider<ContactDetailsProvider> contactDetailsProvider;

    private final Provider<StringResolver> resolverProvider;

    public TransferFundsErrorParser_Factory(Provider<ContactDetailsProvider> contactDetailsProvider, Provider<StringResolver> resolverProvider) {
        this.contactDetailsProvider = contactDetailsProvider;
        this.resolverProvider = resolverProvider;
    }

    /**
     * Use this when both dependencies are already at hand and no Provider is involved.
     */
    public static TransferFundsErrorParser newInstance(ContactDetailsProvider contactDetailsProvider, StringResolver stringResolver) {
        return new TransferFundsErrorParser(contactDetailsProvider, stringResolver);
    }

    @Override
    public TransferFundsErrorParser get() {
        return newInstance(contactDetailsProvider.get(), resolverProvider.get());
    }

}
