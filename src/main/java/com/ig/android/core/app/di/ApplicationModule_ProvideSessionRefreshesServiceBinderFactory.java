/*
 * Supplies a SessionRefresherServiceBinder by calling the module on every get() call and
 * null-checking the returned value.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.base.SessionRefresherServiceBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSessionRefreshesServiceBinderFactory implements Factory<SessionRefresherServiceBinder> {
  private final ApplicationModule module;

  /**
   * This class has no static create method, so instances are built through this constructor with
   * the module they will call.
   */
  public ApplicationModule_ProvideSessionRefreshesServiceBinderFactory(
      ApplicationModule module) {
    this.module = module;
  }

  public static SessionRefresherServiceBinder provideSessionRefreshesServiceBinder(
      ApplicationModule instance) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSessionRefreshesServiceBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionRefresherServiceBinder get() {
    return provideSessionRefreshesServiceBinder(module);
  }
}
