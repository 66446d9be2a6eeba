/*
 * Builds ConfirmTradingKnowledgePresenter objects: get() fetches one OnboardingAccountInfoProvider
 * and one StringResolver from the stored providers and passes them to newInstance(), which calls
 * the two-argument constructor. Each get() builds a new presenter.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmTradingKnowledgePresenter_Factory implements Factory<ConfirmTradingKnowledgePresenter> {
  private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ConfirmTradingKnowledgePresenter_Factory(
      Provider<OnboardingAccountInfoProvider> accountInfoProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ConfirmTradingKnowledgePresenter get() {
    // Account info is fetched before the string resolver, because Java evaluates arguments left to
    // right.
    return newInstance(accountInfoProvider.get(), stringResolverProvider.get());
  }

  public static ConfirmTradingKnowledgePresenter newInstance(
      OnboardingAccountInfoProvider accountInfoProvider, StringResolver stringResolver) {
    // The argument order here must match the presenter constructor: account info first, then the
    // resolver.
    return new ConfirmTradingKnowledgePresenter(accountInfoProvider, stringResolver);
  }
}
