/*
 * Supplies a TurboInfoApi by passing a ServiceFactory, taken from its provider, to
 * TurboInfoModule.provideTurboInfoApi, and rejects a null result.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info;

import com.ig.android.core.commons.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TurboInfoModule_ProvideTurboInfoApiFactory
    implements Factory<TurboInfoApi> {
  /**
   * The module is held directly rather than through a provider, so every api this factory builds
   * comes from the same module object.
   */
  private final TurboInfoModule module;

  private final Provider<ServiceFactory> serviceFactory;

  public TurboInfoModule_ProvideTurboInfoApiFactory(TurboInfoModule module,
      Provider<ServiceFactory> serviceFactory) {
    this.module = module;
    this.serviceFactory = serviceFactory;
  }

  public static TurboInfoApi provideTurboInfoApi(TurboInfoModule instance,
      ServiceFactory serviceFactory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so get never hands back a null api.
    return Preconditions.checkNotNull(
        instance.provideTurboInfoApi(serviceFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TurboInfoModule_ProvideTurboInfoApiFactory create(
      TurboInfoModule module, Provider<ServiceFactory> serviceFactory) {
    return new TurboInfoModule_ProvideTurboInfoApiFactory(module, serviceFactory);
  }

  @Override
  public TurboInfoApi get() {
    return provideTurboInfoApi(module, serviceFactory.get());
  }
}
