/*
 * Exposes MtfRatesModule.provideEpic as a Dagger factory that returns the module's MtfEpicValue
 * after rejecting null.
 */
package com.ig.android.core.dealing.deal.mtf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} that provides {@link MtfEpicValue}.*/
public final class MtfRatesModule_ProvideEpicFactory implements Factory<MtfEpicValue> {
  private final MtfRatesModule module;

  public MtfRatesModule_ProvideEpicFactory(MtfRatesModule module) {
    this.module = module;
  }

  @Override
  public MtfEpicValue get() {
    return provideEpic(module);
  }

  public static MtfRatesModule_ProvideEpicFactory create(MtfRatesModule module) {
    return new MtfRatesModule_ProvideEpicFactory(module);
  }

  /**
   * Runs on each get(), so the module method is called every time; a null result throws
   * NullPointerException with the message below instead of being injected.
   */
  public static MtfEpicValue provideEpic(MtfRatesModule instance) {
    MtfEpicValue value = instance.provideEpic();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
