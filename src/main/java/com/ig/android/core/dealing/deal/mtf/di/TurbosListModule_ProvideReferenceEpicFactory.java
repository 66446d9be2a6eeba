/*
 * Wraps TurbosListModule.provideReferenceEpic so that Dagger can inject the module's reference
 * epic string.
 */
package com.ig.android.core.dealing.deal.mtf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} that provides {@link java.lang.String}.*/
public final class TurbosListModule_ProvideReferenceEpicFactory implements Factory<String> {
  private final TurbosListModule module;

  public TurbosListModule_ProvideReferenceEpicFactory(TurbosListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideReferenceEpic(module);
  }

  /**
   * Static entry point for graph wiring; it does not call the module yet.
   */
  public static TurbosListModule_ProvideReferenceEpicFactory create(TurbosListModule module) {
    return new TurbosListModule_ProvideReferenceEpicFactory(module);
  }

  /**
   * The module method runs on every call and its String is returned unchanged; a null value fails
   * fast with NullPointerException.
   */
  public static String provideReferenceEpic(TurbosListModule instance) {
    String value = instance.provideReferenceEpic();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
