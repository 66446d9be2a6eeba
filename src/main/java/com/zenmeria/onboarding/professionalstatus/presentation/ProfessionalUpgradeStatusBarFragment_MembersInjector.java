/*
 * Fills the presenter field of a ProfessionalUpgradeStatusBarFragment that already exists.
 * injectMembers reads an UpgradeToProfessionalBarPresenter from the stored provider and writes it
 * through the static injectPresenter.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionalUpgradeStatusBarFragment_MembersInjector implements MembersInjector<ProfessionalUpgradeStatusBarFragment> {
  private final Provider<UpgradeToProfessionalBarPresenter> presenterProvider;

  public ProfessionalUpgradeStatusBarFragment_MembersInjector(
      Provider<UpgradeToProfessionalBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfessionalUpgradeStatusBarFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfessionalUpgradeStatusBarFragment instance,
      UpgradeToProfessionalBarPresenter presenter) {
    // A direct field write that replaces any value already held.
    instance.presenter = presenter;
  }
}
