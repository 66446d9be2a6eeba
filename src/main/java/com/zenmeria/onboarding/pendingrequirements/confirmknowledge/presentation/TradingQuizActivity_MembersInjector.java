/*
 * Fills two fields of a TradingQuizActivity. injectMembers() fetches one TradingQuizPresenter and
 * one OnboardingNavigator from the stored providers and writes them through the static
 * injectPresenter() and injectNavigator() methods.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingQuizActivity_MembersInjector implements MembersInjector<TradingQuizActivity> {
  @Override
  public void injectMembers(TradingQuizActivity instance) {
    // The presenter is assigned before the navigator, and each provider is queried once per call.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(TradingQuizActivity instance,
      TradingQuizPresenter presenter) {
    // These are plain field writes, so both fields must stay non-private, and a repeat call
    // replaces both values.
    instance.presenter = presenter;
  }

  public static void injectNavigator(TradingQuizActivity instance, OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<TradingQuizPresenter> presenterProvider;

  private final Provider<OnboardingNavigator> navigatorProvider;

  public TradingQuizActivity_MembersInjector(Provider<TradingQuizPresenter> presenterProvider,
      Provider<OnboardingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }
}
