/*
 * Provides the Mode from the deal.tabs package as chosen by PositionAwareMarketModule. The module
 * method takes no inputs, so the factory needs nothing beyond the module.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PositionAwareMarketModule_ProvideModeFactory implements Factory<Mode> {
  private final PositionAwareMarketModule module;

  public PositionAwareMarketModule_ProvideModeFactory(PositionAwareMarketModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static PositionAwareMarketModule_ProvideModeFactory create(PositionAwareMarketModule module) {
    return new PositionAwareMarketModule_ProvideModeFactory(module);
  }

  /** Proxies {@link PositionAwareMarketModule#provideMode()}. */
  public static Mode provideMode(PositionAwareMarketModule instance) {
    // Each get() asks the module again, and a null return throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideMode(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
