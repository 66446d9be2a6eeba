/*
 * Builds SignalCentreFeatureInteractor instances for injection. get() takes a SignalsApi and a
 * LegacyAccountInfoProvider from its two providers on each call and passes them to the
 * constructor. create and newInstance offer the same wiring as static entry points.
 */
package com.ig.legacy.signals.interactor;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.signals.SignalsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalCentreFeatureInteractor_Factory implements Factory<SignalCentreFeatureInteractor> {
  private final Provider<SignalsApi> signalsApi;

  private final Provider<LegacyAccountInfoProvider> accountInfoProvider;

  public SignalCentreFeatureInteractor_Factory(Provider<SignalsApi> signalsApi,
      Provider<LegacyAccountInfoProvider> accountInfoProvider) {
    this.signalsApi = signalsApi;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public SignalCentreFeatureInteractor get() {
    // Each call builds a new interactor; whether its dependencies are shared depends on the
    // providers.
    return newInstance(signalsApi.get(), accountInfoProvider.get());
  }

  public static SignalCentreFeatureInteractor_Factory create(Provider<SignalsApi> signalsApi,
      Provider<LegacyAccountInfoProvider> accountInfoProvider) {
    return new SignalCentreFeatureInteractor_Factory(signalsApi, accountInfoProvider);
  }

  public static SignalCentreFeatureInteractor newInstance(SignalsApi signalsApi,
      LegacyAccountInfoProvider accountInfoProvider) {
    return new SignalCentreFeatureInteractor(signalsApi, accountInfoProvider);
  }
}
