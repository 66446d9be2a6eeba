/*
 * Supplies a MyAccountsEmptyStateResourcesProvider by passing the
 * AndroidMyAccountsEmptyStateResourcesProvider from its Provider to MyAccountsModule's provide
 * method. Consumers can therefore depend on the general type while the module receives the
 * Android-backed object to build from. Each get() resolves that object afresh through its
 * Provider, and a null from the module raises a NullPointerException.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.model.MyAccountsEmptyStateResourcesProvider;
import com.ig.legacy.myaccounts.util.AndroidMyAccountsEmptyStateResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideMyAccountsEmptyStateHelperFactory implements Factory<MyAccountsEmptyStateResourcesProvider> {
  private final MyAccountsModule module;

  private final Provider<AndroidMyAccountsEmptyStateResourcesProvider> resourcesProvider;

  public MyAccountsModule_ProvideMyAccountsEmptyStateHelperFactory(MyAccountsModule module,
      Provider<AndroidMyAccountsEmptyStateResourcesProvider> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MyAccountsEmptyStateResourcesProvider get() {
    // The resources object is fetched per call, so reuse depends on how its Provider is bound.
    return provideMyAccountsEmptyStateHelper(module, resourcesProvider.get());
  }

  public static MyAccountsEmptyStateResourcesProvider provideMyAccountsEmptyStateHelper(
      MyAccountsModule module, AndroidMyAccountsEmptyStateResourcesProvider resourcesProvider) {
    // The module, not this factory, chooses what is returned for the general type; the check only
    // guarantees it is non-null.
    return Preconditions.checkNotNull(module.provideMyAccountsEmptyStateHelper(resourcesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
