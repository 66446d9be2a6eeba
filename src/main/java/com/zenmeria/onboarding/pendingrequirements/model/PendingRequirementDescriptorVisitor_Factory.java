/*
 * Builds PendingRequirementDescriptorVisitor objects for Dagger from a StringResolver and an
 * OnboardingAccountInfoProvider. There is no static create method, so callers build the factory
 * through its constructor with the two providers. get then fetches one value from each provider
 * per call and hands both to newInstance.
 */
package com.zenmeria.onboarding.pendingrequirements.model;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementDescriptorVisitor_Factory implements Factory<PendingRequirementDescriptorVisitor> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

  public PendingRequirementDescriptorVisitor_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<OnboardingAccountInfoProvider> accountInfoProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public PendingRequirementDescriptorVisitor get() {
    // The string resolver goes first, matching the visitor's constructor.
    return newInstance(stringResolverProvider.get(), accountInfoProvider.get());
  }

  public static PendingRequirementDescriptorVisitor newInstance(StringResolver stringResolver,
      OnboardingAccountInfoProvider accountInfoProvider) {
    return new PendingRequirementDescriptorVisitor(stringResolver, accountInfoProvider);
  }
}
