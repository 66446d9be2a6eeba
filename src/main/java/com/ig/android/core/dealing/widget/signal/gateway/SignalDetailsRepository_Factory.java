/*
 * Builds a SignalDetailsRepository for Dagger from a provider of SignalDetailsApi, so the
 * repository's only input is that api.
 */
package com.ig.android.core.dealing.widget.signal.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalDetailsRepository_Factory implements Factory<SignalDetailsRepository> {
  private final Provider<SignalDetailsApi> apiProvider;

  public SignalDetailsRepository_Factory(Provider<SignalDetailsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SignalDetailsRepository get() {
    // A fresh api is requested on every call, so whether repositories share one api depends on how
    // that provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static SignalDetailsRepository_Factory create(Provider<SignalDetailsApi> apiProvider) {
    return new SignalDetailsRepository_Factory(apiProvider);
  }

  public static SignalDetailsRepository newInstance(SignalDetailsApi api) {
    return new SignalDetailsRepository(api);
  }
}
