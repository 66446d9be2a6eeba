/*
 * Builds JapaneseIdentityInteractor around a JapaneseIdentityApi, resolved from its provider in
 * get() or passed straight to newJapaneseIdentityInteractor.
 */
package com.zenmeria.onboarding.dynamickyc.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JapaneseIdentityInteractor_Factory
    implements Factory<JapaneseIdentityInteractor> {
  private final Provider<JapaneseIdentityApi> apiProvider;

  public JapaneseIdentityInteractor_Factory(Provider<JapaneseIdentityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public JapaneseIdentityInteractor get() {
    // The API is fetched on each call, and each get() yields a new interactor.
    return new JapaneseIdentityInteractor(apiProvider.get());
  }

  public static JapaneseIdentityInteractor_Factory create(
      Provider<JapaneseIdentityApi> apiProvider) {
    return new JapaneseIdentityInteractor_Factory(apiProvider);
  }

  /** Proxies {@link JapaneseIdentityInteractor#JapaneseIdentityInteractor(JapaneseIdentityApi)}. */
  public static JapaneseIdentityInteractor newJapaneseIdentityInteractor(
      JapaneseIdentityApi api) {
    return new JapaneseIdentityInteractor(api);
  }
}
