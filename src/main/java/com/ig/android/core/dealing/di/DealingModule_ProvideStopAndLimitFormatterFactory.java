/*
 * Binds the StopAndLimitFormatter interface to whatever DealingModule.provideStopAndLimitFormatter
 * returns for a StopAndLimitFormatterImpl. get() takes the implementation from its provider and
 * passes it through the module. Consumers depend on the interface, while the provider resolves the
 * implementation's own dependencies.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.StopAndLimitFormatter;
import com.ig.android.core.dealing.StopAndLimitFormatterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingModule_ProvideStopAndLimitFormatterFactory implements Factory<StopAndLimitFormatter> {
  private final DealingModule module;

  /**
   * Provider of the concrete formatter; the module receives an implementation that is already
   * built rather than creating one.
   */
  private final Provider<StopAndLimitFormatterImpl> implProvider;

  public DealingModule_ProvideStopAndLimitFormatterFactory(DealingModule module,
      Provider<StopAndLimitFormatterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StopAndLimitFormatter get() {
    return provideStopAndLimitFormatter(module, implProvider.get());
  }

  public static DealingModule_ProvideStopAndLimitFormatterFactory create(DealingModule module,
      Provider<StopAndLimitFormatterImpl> implProvider) {
    return new DealingModule_ProvideStopAndLimitFormatterFactory(module, implProvider);
  }

  public static StopAndLimitFormatter provideStopAndLimitFormatter(DealingModule instance,
      StopAndLimitFormatterImpl impl) {
    return Preconditions.checkNotNull(instance.provideStopAndLimitFormatter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
