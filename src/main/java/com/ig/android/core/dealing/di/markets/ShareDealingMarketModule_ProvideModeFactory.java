/*
 * Supplies a Mode to the dependency graph by calling provideMode on the stored
 * ShareDealingMarketModule. get() keeps no result, so every call goes back to the module.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareDealingMarketModule_ProvideModeFactory implements Factory<Mode> {
  private final ShareDealingMarketModule module;

  public ShareDealingMarketModule_ProvideModeFactory(ShareDealingMarketModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static ShareDealingMarketModule_ProvideModeFactory create(ShareDealingMarketModule module) {
    return new ShareDealingMarketModule_ProvideModeFactory(module);
  }

  public static Mode provideMode(ShareDealingMarketModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so code that
    // receives this Mode never gets null.
    return Preconditions.checkNotNull(instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
