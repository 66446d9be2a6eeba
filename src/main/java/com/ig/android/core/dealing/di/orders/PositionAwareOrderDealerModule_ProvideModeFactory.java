/*
 * Supplies the Mode for position aware order dealing from the stored module's provideMode; the
 * module is the only input, and get() calls it afresh each time.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PositionAwareOrderDealerModule_ProvideModeFactory implements Factory<Mode> {
  private final PositionAwareOrderDealerModule module;

  public PositionAwareOrderDealerModule_ProvideModeFactory(PositionAwareOrderDealerModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static PositionAwareOrderDealerModule_ProvideModeFactory create(
      PositionAwareOrderDealerModule module) {
    return new PositionAwareOrderDealerModule_ProvideModeFactory(module);
  }

  public static Mode provideMode(PositionAwareOrderDealerModule instance) {
    // The module may not return null; a null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
