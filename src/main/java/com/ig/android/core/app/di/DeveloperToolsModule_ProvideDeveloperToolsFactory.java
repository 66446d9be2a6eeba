/*
 * Supplies DeveloperTools by calling the DeveloperToolsModule's provideDeveloperTools each time
 * get() runs and rejecting a null result.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.tools.DeveloperTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperToolsModule_ProvideDeveloperToolsFactory implements Factory<DeveloperTools> {
  private final DeveloperToolsModule module;

  public DeveloperToolsModule_ProvideDeveloperToolsFactory(DeveloperToolsModule module) {
    this.module = module;
  }

  public static DeveloperToolsModule_ProvideDeveloperToolsFactory create(
      DeveloperToolsModule module) {
    return new DeveloperToolsModule_ProvideDeveloperToolsFactory(module);
  }

  public static DeveloperTools provideDeveloperTools(DeveloperToolsModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeveloperTools(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeveloperTools get() {
    // Nothing is cached in this factory, so each get() asks the module again.
    return provideDeveloperTools(module);
  }
}
