/*
 * Supplies MyAccountsListController instances to dagger by asking the Resources provider on each
 * get call; newInstance builds one from Resources the caller already has.
 */
package com.ig.legacy.myaccounts.presentation;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountsListController_Factory implements Factory<MyAccountsListController> {
  private final Provider<Resources> resourcesProvider;

  public MyAccountsListController_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MyAccountsListController get() {
    return newInstance(resourcesProvider.get());
  }

  public static MyAccountsListController newInstance(Resources resources) {
    return new MyAccountsListController(resources);
  }
}
