/*
 * Gives the Mode for order dealing by calling the stored OrderDealerModule's provideMode; no other
 * dependency is needed, so the factory holds only the module.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDealerModule_ProvideModeFactory implements Factory<Mode> {
  private final OrderDealerModule module;

  public OrderDealerModule_ProvideModeFactory(OrderDealerModule module) {
    this.module = module;
  }

  @Override
  public Mode get() {
    return provideMode(module);
  }

  public static OrderDealerModule_ProvideModeFactory create(OrderDealerModule module) {
    return new OrderDealerModule_ProvideModeFactory(module);
  }

  public static Mode provideMode(OrderDealerModule instance) {
    // A null Mode throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
