/*
 * Supplies the AppRestarter from ApplicationModule.provideAppRestarter, which takes no arguments,
 * and rejects a null result.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.session.AppRestarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppRestarterFactory
    implements Factory<AppRestarter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppRestarterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppRestarter get() {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    // Otherwise the module's object is returned unchanged.
    return Preconditions.checkNotNull(
        module.provideAppRestarter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppRestarter provideAppRestarter(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppRestarter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
