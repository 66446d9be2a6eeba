/*
 * Exposes TurbosListModule.provideTurbosDirection as a factory for TurbosDirection, reading the
 * direction from the module each time one is requested.
 */
package com.ig.android.core.dealing.deal.mtf.di;

import com.ig.android.core.dealing.data.TurbosDirection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} that provides {@link TurbosDirection}.*/
public final class TurbosListModule_ProvideTurbosDirectionFactory implements Factory<TurbosDirection> {
  private final TurbosListModule module;

  public TurbosListModule_ProvideTurbosDirectionFactory(TurbosListModule module) {
    this.module = module;
  }

  @Override
  public TurbosDirection get() {
    return provideTurbosDirection(module);
  }

  /**
   * Builds the factory without calling the module.
   */
  public static TurbosListModule_ProvideTurbosDirectionFactory create(TurbosListModule module) {
    return new TurbosListModule_ProvideTurbosDirectionFactory(module);
  }

  /**
   * No provider arguments are needed, because the module alone decides the direction; a null
   * return throws NullPointerException with the message shown.
   */
  public static TurbosDirection provideTurbosDirection(TurbosListModule instance) {
    TurbosDirection value = instance.provideTurbosDirection();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
