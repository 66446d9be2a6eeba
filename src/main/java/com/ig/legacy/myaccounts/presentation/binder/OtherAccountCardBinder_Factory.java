/*
 * Dagger factory for OtherAccountCardBinder, which needs Resources and a LocaleProvider. create
 * and the constructor store both providers. get resolves Resources and then the LocaleProvider and
 * passes them to newInstance, which calls the package-private binder constructor. Each get returns
 * a new binder, whose later locale check uses whichever LocaleProvider instance was supplied here.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherAccountCardBinder_Factory implements Factory<OtherAccountCardBinder> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LocaleProvider> localeProvider;

  public OtherAccountCardBinder_Factory(
      Provider<Resources> resourcesProvider, Provider<LocaleProvider> localeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public OtherAccountCardBinder get() {
    return newInstance(resourcesProvider.get(), localeProvider.get());
  }

  public static OtherAccountCardBinder_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<LocaleProvider> localeProvider) {
    return new OtherAccountCardBinder_Factory(
        resourcesProvider,
        localeProvider);
  }

  public static OtherAccountCardBinder newInstance(
      Resources resources, LocaleProvider localeProvider) {
    return new OtherAccountCardBinder(resources, localeProvider);
  }
}
