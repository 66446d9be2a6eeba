/*
 * Builds AccountInfoProviderImpl objects from session details and a locale source. get() resolves
 * a SessionDetailsProvider and a LocaleProvider from their providers and passes them to
 * newInstance, which calls the constructor. create() wraps two providers in a new factory.
 */
package com.ig.android.core.app.interactor;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoProviderImpl_Factory implements Factory<AccountInfoProviderImpl> {
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<LocaleProvider> localeProvider;

  public AccountInfoProviderImpl_Factory(Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<LocaleProvider> localeProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AccountInfoProviderImpl get() {
    // Both providers are queried on each call, session details first, so the new object gets
    // whatever values they supply at that moment.
    return newInstance(sessionDetailsProvider.get(), localeProvider.get());
  }

  public static AccountInfoProviderImpl_Factory create(
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<LocaleProvider> localeProvider) {
    return new AccountInfoProviderImpl_Factory(sessionDetailsProvider, localeProvider);
  }

  public static AccountInfoProviderImpl newInstance(
      SessionDetailsProvider sessionDetailsProvider, LocaleProvider localeProvider) {
    return new AccountInfoProviderImpl(sessionDetailsProvider, localeProvider);
  }
}
