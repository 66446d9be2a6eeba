/*
 * Builds CreateAccountPresenter from a Mode, an AccountOpeningUrlInteractor, an OnboardingTracker
 * and a ContactDetailsProvider. get() resolves all four providers on each call, in constructor
 * order, and passes them to newInstance, which constructs a new presenter.
 */
package com.zenmeria.onboarding.createaccount.presentation;

import com.ig.android.core.base.ContactDetailsProvider;
import com.zenmeria.onboarding.createaccount.action.AccountOpeningUrlInteractor;
import com.zenmeria.onboarding.tracking.OnboardingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountPresenter_Factory implements Factory<CreateAccountPresenter> {
  /**
   * Mode is injected like any other dependency, so its value comes from whatever the graph binds
   * for Mode.
   */
  private final Provider<Mode> modeProvider;

  private final Provider<AccountOpeningUrlInteractor> interactorProvider;

  private final Provider<OnboardingTracker> trackerProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  public CreateAccountPresenter_Factory(Provider<Mode> modeProvider,
      Provider<AccountOpeningUrlInteractor> interactorProvider,
      Provider<OnboardingTracker> trackerProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider) {
    this.modeProvider = modeProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.contactDetailsProvider = contactDetailsProvider;
  }

  @Override
  public CreateAccountPresenter get() {
    return newInstance(modeProvider.get(), interactorProvider.get(), trackerProvider.get(), contactDetailsProvider.get());
  }

  /**
   * This factory has no static create method, unlike the form presenter factory, so callers build
   * it with the public constructor.
   */
  public static CreateAccountPresenter newInstance(Mode mode,
      AccountOpeningUrlInteractor interactor, OnboardingTracker tracker,
      ContactDetailsProvider contactDetailsProvider) {
    return new CreateAccountPresenter(mode, interactor, tracker, contactDetailsProvider);
  }
}
