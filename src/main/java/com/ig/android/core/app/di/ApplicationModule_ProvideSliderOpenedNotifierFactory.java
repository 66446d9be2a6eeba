/*
 * Supplies a SliderOpenedNotifier by calling the module's provider method on each get() and
 * refusing a null result.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.base.SliderOpenedNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSliderOpenedNotifierFactory implements Factory<SliderOpenedNotifier> {
  private final ApplicationModule module;

  /**
   * This class has no static create method, so callers construct it directly through this
   * constructor.
   */
  public ApplicationModule_ProvideSliderOpenedNotifierFactory(
      ApplicationModule module) {
    this.module = module;
  }

  public static SliderOpenedNotifier provideSliderOpenedNotifier(ApplicationModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSliderOpenedNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SliderOpenedNotifier get() {
    return provideSliderOpenedNotifier(module);
  }
}
