/*
 * Supplies ProfessionalStatusUpgradeDecorator objects to Dagger by wrapping a single controller
 * provider. get() reads one ProfessionalStatusUpgradeController and passes it to newInstance,
 * which calls the decorator's constructor.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeDecorator_Factory implements Factory<ProfessionalStatusUpgradeDecorator> {
  private final Provider<ProfessionalStatusUpgradeController> controllerProvider;

  public ProfessionalStatusUpgradeDecorator_Factory(
      Provider<ProfessionalStatusUpgradeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ProfessionalStatusUpgradeDecorator get() {
    // Each call asks the provider again, so whether decorators share a controller depends on that
    // provider's scoping.
    return newInstance(controllerProvider.get());
  }

  public static ProfessionalStatusUpgradeDecorator_Factory create(
      Provider<ProfessionalStatusUpgradeController> controllerProvider) {
    return new ProfessionalStatusUpgradeDecorator_Factory(controllerProvider);
  }

  public static ProfessionalStatusUpgradeDecorator newInstance(
      ProfessionalStatusUpgradeController controller) {
    return new ProfessionalStatusUpgradeDecorator(controller);
  }
}
