/*
 * Exposes the SharedPreferences built by OnboardingModule.provideProfessionalStatusPreferences as
 * a Dagger Factory. get resolves a Context from its provider and hands it, with the stored module,
 * to the static provider method. That method calls the module and rejects a null result.
 */
package com.zenmeria.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideProfessionalStatusPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;
    /**
     * Holds the module instance itself rather than a Provider, fixed for the factory's lifetime.
     */
    private final OnboardingModule moduleProvider;

    public OnboardingModule_ProvideProfessionalStatusPreferencesFactory(OnboardingModule onboardingModule, Provider<Context> provider) {
        this.moduleProvider = onboardingModule;
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public SharedPreferences get() {
        return provideProfessionalStatusPreferences(this.moduleProvider, this.contextProvider.get());
    }

    public static OnboardingModule_ProvideProfessionalStatusPreferencesFactory create(OnboardingModule onboardingModule, Provider<Context> provider) {
        return new OnboardingModule_ProvideProfessionalStatusPreferencesFactory(onboardingModule, provider);
    }

    public static SharedPreferences provideProfessionalStatusPreferences(OnboardingModule onboardingModule, Context context) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so callers never receive null from here.
        return Preconditions.checkNotNull(onboardingModule.provideProfessionalStatusPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
