/*
 * Builds a DemoFormEmailPresenter from four injected providers. get() resolves a string resolver,
 * an email validator, account creation settings and a session tracker, then passes them to
 * newInstance, which calls the constructor with the arguments in that order.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email;

import com.ig.android.core.base.locale.AccountCreationSettings;
import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoFormEmailPresenter_Factory implements Factory<DemoFormEmailPresenter> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<EmailValidator> validatorProvider;

  private final Provider<AccountCreationSettings> settingsProvider;

  private final Provider<SessionTracker> trackerProvider;

  public DemoFormEmailPresenter_Factory(Provider<StringResolver> resolverProvider,
      Provider<EmailValidator> validatorProvider,
      Provider<AccountCreationSettings> settingsProvider,
      Provider<SessionTracker> trackerProvider) {
    this.resolverProvider = resolverProvider;
    this.validatorProvider = validatorProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DemoFormEmailPresenter get() {
    // Each call asks every provider again and builds a new presenter, so whether the four
    // dependencies are new objects or shared ones depends on how each provider is bound.
    return newInstance(resolverProvider.get(), validatorProvider.get(), settingsProvider.get(), trackerProvider.get());
  }

  /**
   * Lets a caller that already holds the four dependencies build the presenter without providers;
   * the arguments must follow the constructor's order.
   */
  public static DemoFormEmailPresenter newInstance(StringResolver resolver,
      EmailValidator emailValidator, AccountCreationSettings accountCreationSettings,
      SessionTracker tracker) {
    return new DemoFormEmailPresenter(resolver, emailValidator, accountCreationSettings, tracker);
  }
}
