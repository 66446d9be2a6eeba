/*
 * Dagger factory for ShareDealingAccountCardBinder, whose only dependency is Resources. create
 * wraps the provider, and get fetches Resources on each call and passes it to newInstance, which
 * calls the constructor. Every get therefore produces a new binder, and newInstance can also be
 * called directly with Resources in hand.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDealingAccountCardBinder_Factory implements Factory<ShareDealingAccountCardBinder> {
  private final Provider<Resources> mResourcesProvider;

  public ShareDealingAccountCardBinder_Factory(Provider<Resources> mResourcesProvider) {
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public ShareDealingAccountCardBinder get() {
    return newInstance(mResourcesProvider.get());
  }

  public static ShareDealingAccountCardBinder_Factory create(
      Provider<Resources> mResourcesProvider) {
    return new ShareDealingAccountCardBinder_Factory(mResourcesProvider);
  }

  public static ShareDealingAccountCardBinder newInstance(Resources mResources) {
    return new ShareDealingAccountCardBinder(mResources);
  }
}
