/*
 * Supplies the LegacyFeaturesNavigator from ApplicationModule.provideLegacyFeaturesNavigator,
 * which takes no arguments. get() uses the held module and the static method a passed one, and
 * both reject null.
 */
package com.ig.android.core.app.di;

import com.ig.legacy.navigation.LegacyFeaturesNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLegacyFeaturesNavigatorFactory
    implements Factory<LegacyFeaturesNavigator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLegacyFeaturesNavigatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LegacyFeaturesNavigator get() {
    // A null navigator from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLegacyFeaturesNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LegacyFeaturesNavigator provideLegacyFeaturesNavigator(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLegacyFeaturesNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
