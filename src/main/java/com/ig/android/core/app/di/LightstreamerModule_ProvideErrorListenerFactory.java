/*
 * Supplies the Lightstreamer ErrorListener by calling the LightstreamerModule's
 * provideErrorListener on each get() and rejecting a null result.
 */
package com.ig.android.core.app.di;

import com.ig.lightstreamer.ErrorListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LightstreamerModule_ProvideErrorListenerFactory implements Factory<ErrorListener> {
  private final LightstreamerModule module;

  public LightstreamerModule_ProvideErrorListenerFactory(LightstreamerModule module) {
    this.module = module;
  }

  public static LightstreamerModule_ProvideErrorListenerFactory create(
      LightstreamerModule module) {
    return new LightstreamerModule_ProvideErrorListenerFactory(module);
  }

  public static ErrorListener provideErrorListener(LightstreamerModule instance) {
    // checkNotNull turns a null listener into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ErrorListener get() {
    // No listener is cached here, so every call reaches the module again.
    return provideErrorListener(module);
  }
}
