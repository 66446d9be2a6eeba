/*
 * Supplies ProfessionalStatusUpgradeTextResProvider objects to Dagger. get() reads a
 * LocaleProvider from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeTextResProvider_Factory implements Factory<ProfessionalStatusUpgradeTextResProvider> {
  private final Provider<LocaleProvider> localeProvider;

  public ProfessionalStatusUpgradeTextResProvider_Factory(Provider<LocaleProvider> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public ProfessionalStatusUpgradeTextResProvider get() {
    // The locale provider is read on every call, not once when the factory is built.
    return newInstance(localeProvider.get());
  }

  public static ProfessionalStatusUpgradeTextResProvider newInstance(
      LocaleProvider localeProvider) {
    return new ProfessionalStatusUpgradeTextResProvider(localeProvider);
  }
}
