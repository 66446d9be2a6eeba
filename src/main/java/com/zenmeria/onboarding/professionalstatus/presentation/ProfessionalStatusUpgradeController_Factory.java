/*
 * Supplies ProfessionalStatusUpgradeController objects to Dagger from three providers: a
 * ProfessionalStatusManager, ProfessionalStatusPreferences and a
 * ProfessionalStatusUpgradeDialogDeterminer. get() reads all three and passes them in that order
 * to newInstance, which calls the constructor; create() only stores the providers in a new
 * factory. The determiner can come from ProfessionalStatusUpgradeDialogDeterminer_Factory, which
 * reads its own preferences provider, so the controller and its determiner may receive preferences
 * from separate provider calls.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusManager;
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences;
import com.zenmeria.onboarding.professionalstatus.model.ProfessionalStatusUpgradeDialogDeterminer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeController_Factory implements Factory<ProfessionalStatusUpgradeController> {
  private final Provider<ProfessionalStatusManager> managerProvider;

  private final Provider<ProfessionalStatusPreferences> preferencesProvider;

  private final Provider<ProfessionalStatusUpgradeDialogDeterminer> determinerProvider;

  public ProfessionalStatusUpgradeController_Factory(
      Provider<ProfessionalStatusManager> managerProvider,
      Provider<ProfessionalStatusPreferences> preferencesProvider,
      Provider<ProfessionalStatusUpgradeDialogDeterminer> determinerProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
    this.determinerProvider = determinerProvider;
  }

  @Override
  public ProfessionalStatusUpgradeController get() {
    // Providers are read manager first, then preferences, then determiner. An exception from one
    // leaves the later providers unqueried and no controller built.
    return newInstance(managerProvider.get(), preferencesProvider.get(), determinerProvider.get());
  }

  public static ProfessionalStatusUpgradeController_Factory create(
      Provider<ProfessionalStatusManager> managerProvider,
      Provider<ProfessionalStatusPreferences> preferencesProvider,
      Provider<ProfessionalStatusUpgradeDialogDeterminer> determinerProvider) {
    // No provider is read here; values are fetched only when get() runs.
    return new ProfessionalStatusUpgradeController_Factory(managerProvider, preferencesProvider, determinerProvider);
  }

  public static ProfessionalStatusUpgradeController newInstance(
      ProfessionalStatusManager manager, ProfessionalStatusPreferences preferences,
      ProfessionalStatusUpgradeDialogDeterminer determiner) {
    return new ProfessionalStatusUpgradeController(manager, preferences, determiner);
  }
}
