/*
 * Supplies Android Resources by calling the module's provideResource method each time get() runs,
 * and keeps no copy of the result.
 */
package com.ig.android.core.app.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourceFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourceFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideResourceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourceFactory(module);
  }

  public static Resources provideResource(ApplicationModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // consumers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideResource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources get() {
    return provideResource(module);
  }
}
