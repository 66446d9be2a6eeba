/*
 * Supplies the Mode returned by MarketDealerModule.provideMode, which takes no other dependencies.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketDealerModule_ProvideModeFactory implements Factory<Mode> {
  private final MarketDealerModule module;

  public MarketDealerModule_ProvideModeFactory(MarketDealerModule module) {
    this.module = module;
  }

  public static MarketDealerModule_ProvideModeFactory create(MarketDealerModule module) {
    return new MarketDealerModule_ProvideModeFactory(module);
  }

  /**
   * A null Mode from the module causes a NullPointerException carrying the message.
   */
  public static Mode provideMode(MarketDealerModule instance) {
    return Preconditions.checkNotNull(instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Mode get() {
    // Calls the module on every get without caching.
    return provideMode(module);
  }
}
