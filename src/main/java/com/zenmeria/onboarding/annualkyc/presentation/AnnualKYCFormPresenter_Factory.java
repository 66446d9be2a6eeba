/*
 * Produces AnnualKYCFormPresenter instances from an AccountFormDataSender for AppDeviceData.
 * create wraps a sender provider in a new factory, and each get asks that provider for a sender
 * and builds a new presenter.
 */
package com.zenmeria.onboarding.annualkyc.presentation;

import com.zenmeria.onboarding.web.AccountFormDataSender;
import com.zenmeria.onboarding.web.AppDeviceData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualKYCFormPresenter_Factory implements Factory<AnnualKYCFormPresenter> {

    private final Provider<AccountFormDataSender<AppDeviceData>> senderProvider;

    public AnnualKYCFormPresenter_Factory(
            final Provider<AccountFormDataSender<AppDeviceData>> senderProvider) {
        this.senderProvider = senderProvider;
    }

    @Override
    public AnnualKYCFormPresenter get() {
        // The sender is fetched on each call, so the provider's own scope decides whether
        // presenters share one sender.
        return newInstance(senderProvider.get());
    }

    public static AnnualKYCFormPresenter_Factory create(
            final Provider<AccountFormDataSender<AppDeviceData>> senderProvider) {
        return new AnnualKYCFormPresenter_Factory(senderProvider);
    }

    public static AnnualKYCFormPresenter newInstance(
            final AccountFormDataSender<AppDeviceData> sender) {
        return new AnnualKYCFormPresenter(sender);
    }
}
