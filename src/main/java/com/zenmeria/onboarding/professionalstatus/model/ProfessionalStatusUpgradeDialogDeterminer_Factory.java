/*
 * Supplies ProfessionalStatusUpgradeDialogDeterminer objects to Dagger. get() pulls a
 * ProfessionalStatusPreferences from the stored provider and passes it to newInstance, which calls
 * the constructor. create() only wraps a provider in a new factory, and newInstance builds a
 * determiner from a ready value without touching any provider.
 */
package com.zenmeria.onboarding.professionalstatus.model;

import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeDialogDeterminer_Factory implements Factory<ProfessionalStatusUpgradeDialogDeterminer> {
  private final Provider<ProfessionalStatusPreferences> preferencesProvider;

  public ProfessionalStatusUpgradeDialogDeterminer_Factory(
      Provider<ProfessionalStatusPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProfessionalStatusUpgradeDialogDeterminer get() {
    // The provider is asked on every call, so whether determiners share one preferences object
    // depends on how that provider is scoped.
    return newInstance(preferencesProvider.get());
  }

  public static ProfessionalStatusUpgradeDialogDeterminer_Factory create(
      Provider<ProfessionalStatusPreferences> preferencesProvider) {
    return new ProfessionalStatusUpgradeDialogDeterminer_Factory(preferencesProvider);
  }

  public static ProfessionalStatusUpgradeDialogDeterminer newInstance(
      ProfessionalStatusPreferences preferences) {
    return new ProfessionalStatusUpgradeDialogDeterminer(preferences);
  }
}
