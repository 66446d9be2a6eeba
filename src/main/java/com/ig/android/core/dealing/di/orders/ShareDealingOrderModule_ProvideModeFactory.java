/*
 * Supplies the Mode for share dealing orders from the stored ShareDealingOrderModule's
 * provideMode, calling the module afresh on every get().
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareDealingOrderModule_ProvideModeFactory implements Factory<Mode> {
  private final ShareDealingOrderModule module;

  public ShareDealingOrderModule_ProvideModeFactory(ShareDealingOrderModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static ShareDealingOrderModule_ProvideModeFactory create(ShareDealingOrderModule module) {
    return new ShareDealingOrderModule_ProvideModeFactory(module);
  }

  public static Mode provideMode(ShareDealingOrderModule instance) {
    // A null Mode throws NullPointerException with this message, so injected Mode values are never
    // null.
    return Preconditions.checkNotNull(instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
