/*
 * Fills the resourcesProvider field of a ProfessionalStatusUpgradeConfirmDialogFragment that
 * already exists, instead of constructing one. injectMembers reads the stored provider and writes
 * the value through the static injectResourcesProvider.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.zenmeria.onboarding.professionalstatus.model.ProfessionalStatusUpgradeDialogResourcesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeConfirmDialogFragment_MembersInjector implements MembersInjector<ProfessionalStatusUpgradeConfirmDialogFragment> {
  private final Provider<ProfessionalStatusUpgradeDialogResourcesProvider> resourcesProvider;

  public ProfessionalStatusUpgradeConfirmDialogFragment_MembersInjector(
      Provider<ProfessionalStatusUpgradeDialogResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(ProfessionalStatusUpgradeConfirmDialogFragment instance) {
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  public static void injectResourcesProvider(ProfessionalStatusUpgradeConfirmDialogFragment instance,
      ProfessionalStatusUpgradeDialogResourcesProvider resourcesProvider) {
    // This is a plain field write that replaces any earlier value. Until it runs, the field holds
    // whatever the fragment itself set, which is null if nothing did.
    instance.resourcesProvider = resourcesProvider;
  }
}
