/*
 * Builds PendingRequirementDialogTextResourcesVisitor objects for Dagger, wiring in a
 * StringResolver and an OnboardingAccountInfoProvider. The two providers are stored at
 * construction and read again on every get, so this class does not cache the visitor. There is no
 * static create, so the constructor is the only way to obtain the factory.
 */
package com.zenmeria.onboarding.pendingrequirements.model;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementDialogTextResourcesVisitor_Factory implements Factory<PendingRequirementDialogTextResourcesVisitor> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

  public PendingRequirementDialogTextResourcesVisitor_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<OnboardingAccountInfoProvider> accountInfoProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public PendingRequirementDialogTextResourcesVisitor get() {
    return newInstance(stringResolverProvider.get(), accountInfoProvider.get());
  }

  /**
   * Builds the visitor straight from the given dependencies, without touching either provider.
   */
  public static PendingRequirementDialogTextResourcesVisitor newInstance(
      StringResolver stringResolver, OnboardingAccountInfoProvider accountInfoProvider) {
    return new PendingRequirementDialogTextResourcesVisitor(stringResolver, accountInfoProvider);
  }
}
