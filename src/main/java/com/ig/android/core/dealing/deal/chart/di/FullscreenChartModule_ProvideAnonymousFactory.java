/*
 * Supplies a Boolean from FullscreenChartModule.provideAnonymous. The static method returns a
 * primitive boolean, which get() boxes.
 */
package com.ig.android.core.dealing.deal.chart.di;

import dagger.internal.Factory;

public final class FullscreenChartModule_ProvideAnonymousFactory implements Factory<Boolean> {
  private final FullscreenChartModule module;

  public FullscreenChartModule_ProvideAnonymousFactory(FullscreenChartModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideAnonymous(module);
  }

  public static FullscreenChartModule_ProvideAnonymousFactory create(FullscreenChartModule module) {
    return new FullscreenChartModule_ProvideAnonymousFactory(module);
  }

  /**
   * There is no null check because a primitive boolean cannot be null.
   */
  public static boolean provideAnonymous(FullscreenChartModule instance) {
    return instance.provideAnonymous();
  }
}
