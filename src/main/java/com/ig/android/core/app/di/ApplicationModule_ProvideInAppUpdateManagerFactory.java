/*
 * Provides the Play Core AppUpdateManager built from a Context. get() resolves the Context
 * provider, hands the Context to ApplicationModule.provideInAppUpdateManager and null-checks the
 * manager. create() pairs a module with that provider, and the static method takes both directly.
 */
package com.ig.android.core.app.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInAppUpdateManagerFactory
    implements Factory<AppUpdateManager> {
  private final ApplicationModule module;

  /**
   * Resolved on each get() to give the module the Context it needs.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideInAppUpdateManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // A null manager from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInAppUpdateManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideInAppUpdateManagerFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideInAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideInAppUpdateManager(
      ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideInAppUpdateManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
