package com.ig.legacy.di;

import com.ig.legacy.properties.AndroidPropertyManager;
import com.ig.legacy.properties.PropertyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the module's binding so the AndroidPropertyManager dependency is resolved lazily on each
 * get.
 */
public final class LegacyAppModule_BindPropertyManagerFactory implements Factory<PropertyManager> {
  private final LegacyAppModule module;

  private final Provider<AndroidPropertyManager> managerProvider;

  public LegacyAppModule_BindPropertyManagerFactory(LegacyAppModule module,
      Provider<AndroidPropertyManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PropertyManager get() {
    // Each call asks the provider for a manager and passes it to the module; any scoping is left
    // to the provider.
    return bindPropertyManager(module, managerProvider.get());
  }

  public static LegacyAppModule_BindPropertyManagerFactory create(LegacyAppModule module,
      Provider<AndroidPropertyManager> managerProvider) {
    return new LegacyAppModule_BindPropertyManagerFactory(module, managerProvider);
  }

  public static PropertyManager bindPropertyManager(LegacyAppModule instance,
      AndroidPropertyManager manager) {
    // A null from the module fails at once with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.providePropertyManager(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
