/*
 * Builds ProfessionalStatusPreferences for dependency injection from providers of
 * SharedPreferences, the upgrade repository and onboarding account info. The constructor or create
 * stores the providers, and they are resolved only inside get(). get() passes the results to
 * newInstance, which calls the preferences constructor.
 */
package com.zenmeria.onboarding.professionalstatus;

import android.content.SharedPreferences;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusPreferences_Factory implements Factory<ProfessionalStatusPreferences> {
    private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ProfessionalStatusUpgradeSwrveRepository> swrveRepositoryProvider;

    /**
     * The argument order is shared preferences, repository, account info, the same order
     * newInstance and the constructor use. The fields are listed in a different order.
     */
    public ProfessionalStatusPreferences_Factory(Provider<SharedPreferences> provider, Provider<ProfessionalStatusUpgradeSwrveRepository> provider2, Provider<OnboardingAccountInfoProvider> provider3) {
        this.sharedPreferencesProvider = provider;
        this.swrveRepositoryProvider = provider2;
        this.accountInfoProvider = provider3;
    }

    public static ProfessionalStatusPreferences newInstance(SharedPreferences sharedPreferences, ProfessionalStatusUpgradeSwrveRepository professionalStatusUpgradeSwrveRepository, OnboardingAccountInfoProvider onboardingAccountInfoProvider) {
        return new ProfessionalStatusPreferences(sharedPreferences, professionalStatusUpgradeSwrveRepository, onboardingAccountInfoProvider);
    }

    public static ProfessionalStatusPreferences_Factory create(Provider<SharedPreferences> provider, Provider<ProfessionalStatusUpgradeSwrveRepository> provider2, Provider<OnboardingAccountInfoProvider> provider3) {
        return new ProfessionalStatusPreferences_Factory(provider, provider2, provider3);
    }

    @Override 
    public ProfessionalStatusPreferences get() {
        // Resolves the three providers in constructor order on every call, so each call returns a
        // new preferences object.
        return newInstance(this.sharedPreferencesProvider.get(), this.swrveRepositoryProvider.get(), this.accountInfoProvider.get());
    }
}
