/*
 * Builds AddFundsButtonEnabledProvider by calling its constructor directly instead of a module
 * method. get() resolves the account-balance subscription, the eligibility-status provider and the
 * account-info provider, then passes them to newInstance. newInstance can also build an instance
 * from values already in hand. There is no null check, because a constructor call cannot yield
 * null.
 */
package com.ig.android.core.app.drawer;

import com.zenmeria.android.accounts.account.subscription.AccountBalanceSubscription;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;
import com.zenmeria.android.payments.PaymentsEligibilityStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFundsButtonEnabledProvider_Factory implements Factory<AddFundsButtonEnabledProvider> {

    private final Provider<AccountBalanceSubscription> accountBalanceSubscriptionProvider;

    private final Provider<PaymentsEligibilityStatusProvider> paymentsEligibilityStatusProvider;

    private final Provider<PaymentsAccountInfoProvider> paymentsAccountInfoProvider;

    public AddFundsButtonEnabledProvider_Factory(
            Provider<AccountBalanceSubscription> accountBalanceSubscriptionProvider,
            Provider<PaymentsEligibilityStatusProvider> paymentsEligibilityStatusProvider,
            Provider<PaymentsAccountInfoProvider> paymentsAccountInfoProvider) {
        this.accountBalanceSubscriptionProvider = accountBalanceSubscriptionProvider;

        this.paymentsEligibilityStatusProvider = paymentsEligibilityStatusProvider;

        this.paymentsAccountInfoProvider = paymentsAccountInfoProvider;
    }

    @Override public AddFundsButtonEnabledProvider get() {
        // The three providers are resolved in constructor-argument order on every get(), so each
        // call returns a new AddFundsButtonEnabledProvider.
        return newInstance(accountBalanceSubscriptionProvider.get(), paymentsEligibilityStatusProvider.get(), paymentsAccountInfoProvider.get());
    }

    public static AddFundsButtonEnabledProvider newInstance(
            AccountBalanceSubscription accountBalanceSubscription,
            PaymentsEligibilityStatusProvider paymentsEligibilityStatusProvider,
            PaymentsAccountInfoProvider paymentsAccountInfoProvider) {
        // Argument order must match the AddFundsButtonEnabledProvider constructor exactly.
        return new AddFundsButtonEnabledProvider(accountBalanceSubscription, paymentsEligibilityStatusProvider, paymentsAccountInfoProvider);
    }
}
