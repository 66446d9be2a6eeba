/*
 * Builds AvailableToWithdrawPresenter objects from three injected providers: get pulls one value
 * from each and passes them to newInstance, which calls the constructor and can also be called
 * directly with values in hand.
 */
package com.ig.android.core.dealing.widget;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class AvailableToWithdrawPresenter_Factory implements Factory<AvailableToWithdrawPresenter> {
    private final Provider<DealingAccountInfoProvider> accountInfoProvider;
    private final Provider<Flowable<String>> flowable;
    private final Provider<DecimalFormat> format;

    public AvailableToWithdrawPresenter_Factory(Provider<DealingAccountInfoProvider> accountInfoProvider,
            Provider<Flowable<String>> flowable, Provider<DecimalFormat> format) {
        this.accountInfoProvider = accountInfoProvider;
        this.flowable = flowable;
        this.format = format;
    }

    @Override
    public AvailableToWithdrawPresenter get() {
        // Java evaluates arguments left to right, so the account info provider is asked first,
        // then the flowable, then the format; each call yields a new presenter.
        return newInstance(accountInfoProvider.get(), flowable.get(), format.get());
    }

    public static AvailableToWithdrawPresenter newInstance(DealingAccountInfoProvider accountInfoProvider, Flowable<String> flowable, DecimalFormat format) {
        return new AvailableToWithdrawPresenter(accountInfoProvider, flowable, format);
    }
}
