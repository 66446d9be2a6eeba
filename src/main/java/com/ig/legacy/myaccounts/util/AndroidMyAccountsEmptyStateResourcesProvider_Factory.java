/*
 * Dagger Factory that builds an AndroidMyAccountsEmptyStateResourcesProvider with Resources taken
 * from its provider.
 */
package com.ig.legacy.myaccounts.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidMyAccountsEmptyStateResourcesProvider_Factory implements Factory<AndroidMyAccountsEmptyStateResourcesProvider> {
  private final Provider<Resources> resourcesProvider;

  public AndroidMyAccountsEmptyStateResourcesProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static AndroidMyAccountsEmptyStateResourcesProvider newInstance(Resources resources) {
    return new AndroidMyAccountsEmptyStateResourcesProvider(resources);
  }

  @Override public AndroidMyAccountsEmptyStateResourcesProvider get() {
    // Each call asks the provider for Resources again and constructs a new instance, and nothing
    // is cached here.
    return newInstance(resourcesProvider.get());
  }
}
