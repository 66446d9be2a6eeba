/*
 * Supplies a SubscriptionMapper from ChartModule.provideMapper, which takes no dependencies, and
 * rejects a null result.
 */
package com.ig.android.core.dealing.deal.chart.di;

import com.ig.android.core.chart.streaming.SubscriptionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartModule_ProvideMapperFactory implements Factory<SubscriptionMapper> {
  private final ChartModule module;

  public ChartModule_ProvideMapperFactory(ChartModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionMapper get() {
    return provideMapper(module);
  }

  public static ChartModule_ProvideMapperFactory create(ChartModule module) {
    return new ChartModule_ProvideMapperFactory(module);
  }

  public static SubscriptionMapper provideMapper(ChartModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
