/*
 * Supplies the List of ChartFeature from FullscreenChartModule.provideFullscreenChartFeatures. The
 * result is null-checked, and each get() calls the module again.
 */
package com.ig.android.core.dealing.deal.chart.di;

import com.ig.android.core.chart.configuration.ChartFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FullscreenChartModule_ProvideFullscreenChartFeaturesFactory implements Factory<List<ChartFeature>> {
  private final FullscreenChartModule module;

  public FullscreenChartModule_ProvideFullscreenChartFeaturesFactory(FullscreenChartModule module) {
    this.module = module;
  }

  @Override
  public List<ChartFeature> get() {
    return provideFullscreenChartFeatures(module);
  }

  public static FullscreenChartModule_ProvideFullscreenChartFeaturesFactory create(
      FullscreenChartModule module) {
    return new FullscreenChartModule_ProvideFullscreenChartFeaturesFactory(module);
  }

  public static List<ChartFeature> provideFullscreenChartFeatures(FullscreenChartModule instance) {
    // Only null is rejected, so an empty list passes and is returned unchanged. A null makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFullscreenChartFeatures(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
