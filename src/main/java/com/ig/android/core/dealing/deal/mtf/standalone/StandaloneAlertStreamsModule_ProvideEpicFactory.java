/*
 * Provides the epic String from StandaloneAlertStreamsModule.provideEpic and checks the result for
 * null.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} that provides {@link java.lang.String}.*/
public final class StandaloneAlertStreamsModule_ProvideEpicFactory implements Factory<String> {
  private final StandaloneAlertStreamsModule module;

  public StandaloneAlertStreamsModule_ProvideEpicFactory(StandaloneAlertStreamsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEpic(module);
  }

  /**
   * Stores the module only; provideEpic is not called until get() runs.
   */
  public static StandaloneAlertStreamsModule_ProvideEpicFactory create(
      StandaloneAlertStreamsModule module) {
    return new StandaloneAlertStreamsModule_ProvideEpicFactory(module);
  }

  public static String provideEpic(StandaloneAlertStreamsModule instance) {
    // Evaluated on each get(); a null epic throws NullPointerException here instead of reaching
    // the consumer.
    String value = instance.provideEpic();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
