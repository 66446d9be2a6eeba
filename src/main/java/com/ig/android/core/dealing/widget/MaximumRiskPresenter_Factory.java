/*
 * Builds MaximumRiskPresenter objects from three providers: a Flowable of optional multi-currency
 * amounts, the dealing account info and an amount formatter. get reads each provider once per call
 * and passes the values to newInstance, which calls the constructor, so callers already holding
 * the values can skip the providers.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.AmountWithCurrencyFormatter;
import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.data.MultipleCurrencyAmount;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MaximumRiskPresenter_Factory implements Factory<MaximumRiskPresenter> {
    private final Provider<Flowable<Optional<MultipleCurrencyAmount>>> amountFlowable;
    private final Provider<DealingAccountInfoProvider> accountInfoProvider;
    private final Provider<AmountWithCurrencyFormatter> formatter;

    public MaximumRiskPresenter_Factory(Provider<Flowable<Optional<MultipleCurrencyAmount>>> amountFlowable,
            Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<AmountWithCurrencyFormatter> formatter) {
        this.amountFlowable = amountFlowable;
        this.accountInfoProvider = accountInfoProvider;
        this.formatter = formatter;
    }

    @Override
    public MaximumRiskPresenter get() {
        // Arguments are evaluated left to right, so the amount flowable is fetched first and the
        // formatter last; a new presenter results from each call.
        return newInstance(amountFlowable.get(), accountInfoProvider.get(), formatter.get());
    }

    public static MaximumRiskPresenter newInstance(Flowable<Optional<MultipleCurrencyAmount>> amountFlowable,
            DealingAccountInfoProvider accountInfoProvider, AmountWithCurrencyFormatter formatter) {
        return new MaximumRiskPresenter(amountFlowable, accountInfoProvider, formatter);
    }
}
