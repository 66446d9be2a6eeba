/*
 * Dagger factory for OptionsAccountCardBinder, which takes only Resources. create wraps a
 * Resources provider, and get reads from it on every call and passes the value to newInstance.
 * newInstance invokes the binder constructor, so each get yields a separate binder, and it also
 * serves callers already holding Resources.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionsAccountCardBinder_Factory implements Factory<OptionsAccountCardBinder> {
  private final Provider<Resources> mResourcesProvider;

  public OptionsAccountCardBinder_Factory(Provider<Resources> mResourcesProvider) {
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public OptionsAccountCardBinder get() {
    return newInstance(mResourcesProvider.get());
  }

  public static OptionsAccountCardBinder_Factory create(Provider<Resources> mResourcesProvider) {
    return new OptionsAccountCardBinder_Factory(mResourcesProvider);
  }

  public static OptionsAccountCardBinder newInstance(Resources mResources) {
    return new OptionsAccountCardBinder(mResources);
  }
}
