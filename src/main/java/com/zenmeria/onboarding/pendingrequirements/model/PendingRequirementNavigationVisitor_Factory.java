/*
 * Builds PendingRequirementNavigationVisitor objects for Dagger around a single
 * OnboardingNavigator. get reads the navigator provider on each call and passes the value to
 * newInstance. There is no create method, so the factory is made through its constructor.
 */
package com.zenmeria.onboarding.pendingrequirements.model;

import com.zenmeria.onboarding.OnboardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementNavigationVisitor_Factory implements Factory<PendingRequirementNavigationVisitor> {
  private final Provider<OnboardingNavigator> navigatorProvider;

  public PendingRequirementNavigationVisitor_Factory(
      Provider<OnboardingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PendingRequirementNavigationVisitor get() {
    return newInstance(navigatorProvider.get());
  }

  public static PendingRequirementNavigationVisitor newInstance(
      OnboardingNavigator navigator) {
    return new PendingRequirementNavigationVisitor(navigator);
  }
}
