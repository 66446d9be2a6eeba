/*
 * Creates HelpAndSupportInteractor objects from a HelpAndSupportProvider and an
 * OnboardingAccountInfoProvider. Both providers are resolved on each get call and passed to
 * newInstance in the order the interactor's constructor expects. There is no static create method,
 * so the public constructor is the way in.
 */
package com.zenmeria.onboarding.communityandsupport.helpandsupport;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAndSupportInteractor_Factory implements Factory<HelpAndSupportInteractor> {

    private final Provider<HelpAndSupportProvider> helpAndSupportProvider;

    private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

    public HelpAndSupportInteractor_Factory(
            final Provider<HelpAndSupportProvider> helpAndSupportProvider,
            final Provider<OnboardingAccountInfoProvider> accountinfoProvider) {
        this.helpAndSupportProvider = helpAndSupportProvider;
        // The parameter spelled accountinfoProvider is stored in the accountInfoProvider field
        // that get reads.
        this.accountInfoProvider = accountinfoProvider;
    }

    @Override
    public HelpAndSupportInteractor get() {
        return newInstance(helpAndSupportProvider.get(), accountInfoProvider.get());
    }

    public static HelpAndSupportInteractor newInstance(
            final HelpAndSupportProvider helpAndSupportProvider,
            final OnboardingAccountInfoProvider accountInfoProvider) {
        return new HelpAndSupportInteractor(helpAndSupportProvider, accountInfoProvider);
    }
}
