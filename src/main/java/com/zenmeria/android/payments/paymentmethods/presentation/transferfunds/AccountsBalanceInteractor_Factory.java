/*
 * Supplies AccountsBalanceInteractor objects wired to a PaymentsAccountBalanceSubscription. The
 * constructor and create only keep the subscription provider; nothing is fetched until get runs,
 * which pulls one subscription and passes it to newInstance for construction.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds;

import com.zenmeria.android.payments.resultingbalance.PaymentsAccountBalanceSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsBalanceInteractor_Factory implements Factory<AccountsBalanceInteractor> {

    private final Provider<PaymentsAccountBalanceSubscription> subscriptionProvider;

    public AccountsBalanceInteractor_Factory(
            Provider<PaymentsAccountBalanceSubscription> subscriptionProvider) {
        this.subscriptionProvider = subscriptionProvider;
    }

    public static AccountsBalanceInteractor_Factory create(
            Provider<PaymentsAccountBalanceSubscription> paymentsAccountBalanceSubscriptionProvider) {
        return new AccountsBalanceInteractor_Factory(paymentsAccountBalanceSubscriptionProvider);
    }

    /**
     * Lets callers that already hold a subscription build an interactor without going through a
     * Provider.
     */
    public static AccountsBalanceInteractor newInstance(PaymentsAccountBalanceSubscription paymentsAccountBalanceSubscription) {
        return new AccountsBalanceInteractor(paymentsAccountBalanceSubscription);
    }

    @Override
    public AccountsBalanceInteractor get() {
        // Each call yields a fresh interactor; whether the subscription is shared between them
        // depends on the provider behind it.
        return newInstance(subscriptionProvider.get());
    }

}
