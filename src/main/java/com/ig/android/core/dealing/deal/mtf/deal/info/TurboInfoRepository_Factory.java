/*
 * Builds TurboInfoRepository instances around a TurboInfoApi. get resolves the api through its
 * provider and passes it to newInstance, while create wraps a given provider in a new factory.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurboInfoRepository_Factory
    implements Factory<TurboInfoRepository> {
  private final Provider<TurboInfoApi> api;

  public TurboInfoRepository_Factory(Provider<TurboInfoApi> api) {
    this.api = api;
  }

  public static TurboInfoRepository newInstance(TurboInfoApi api) {
    return new TurboInfoRepository(api);
  }

  public static TurboInfoRepository_Factory create(Provider<TurboInfoApi> api) {
    return new TurboInfoRepository_Factory(api);
  }

  @Override
  public TurboInfoRepository get() {
    return newInstance(api.get());
  }
}
