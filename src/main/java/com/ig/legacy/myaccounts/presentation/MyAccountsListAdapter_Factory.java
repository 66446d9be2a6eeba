/*
 * Supplies MyAccountsListAdapter instances to dagger by asking the controller provider for a
 * controller on each get call; newInstance builds one from a controller the caller already has.
 */
package com.ig.legacy.myaccounts.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountsListAdapter_Factory implements Factory<MyAccountsListAdapter> {
  private final Provider<MyAccountsListController> controllerProvider;

  public MyAccountsListAdapter_Factory(Provider<MyAccountsListController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public MyAccountsListAdapter get() {
    return newInstance(controllerProvider.get());
  }

  public static MyAccountsListAdapter newInstance(MyAccountsListController controller) {
    return new MyAccountsListAdapter(controller);
  }
}
