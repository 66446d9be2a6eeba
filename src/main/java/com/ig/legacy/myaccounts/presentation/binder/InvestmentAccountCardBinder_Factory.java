/*
 * Dagger factory for InvestmentAccountCardBinder, whose only dependency is Resources. create wraps
 * a Resources provider in a factory, and get pulls Resources from it on each call. It passes that
 * to newInstance, which calls the package-private constructor, so every get returns a new binder.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentAccountCardBinder_Factory implements Factory<InvestmentAccountCardBinder> {
  private final Provider<Resources> resourcesProvider;

  public InvestmentAccountCardBinder_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InvestmentAccountCardBinder get() {
    return newInstance(resourcesProvider.get());
  }

  public static InvestmentAccountCardBinder_Factory create(Provider<Resources> resourcesProvider) {
    return new InvestmentAccountCardBinder_Factory(resourcesProvider);
  }

  public static InvestmentAccountCardBinder newInstance(Resources resources) {
    return new InvestmentAccountCardBinder(resources);
  }
}
