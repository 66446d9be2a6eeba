/*
 * Supplies the ChartInstrument held by FullscreenChartModule.provideChartInstrument and rejects a
 * null result. The factory keeps only the module reference and asks the module again on every
 * get().
 */
package com.ig.android.core.dealing.deal.chart.di;

import com.ig.android.core.chart.data.ChartInstrument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenChartModule_ProvideChartInstrumentFactory implements Factory<ChartInstrument> {
  private final FullscreenChartModule module;

  public FullscreenChartModule_ProvideChartInstrumentFactory(FullscreenChartModule module) {
    this.module = module;
  }

  @Override
  public ChartInstrument get() {
    return provideChartInstrument(module);
  }

  public static FullscreenChartModule_ProvideChartInstrumentFactory create(
      FullscreenChartModule module) {
    return new FullscreenChartModule_ProvideChartInstrumentFactory(module);
  }

  /**
   * When the module returns null, checkNotNull throws a NullPointerException with this message
   * instead of passing null on.
   */
  public static ChartInstrument provideChartInstrument(FullscreenChartModule instance) {
    return Preconditions.checkNotNull(instance.provideChartInstrument(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
