/*
 * Fills MyAccountsActivity's injected fields from providers, the property manager first and then
 * the tabs presenter. Each field is read from its provider on every injectMembers call.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.properties.PropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountsActivity_MembersInjector implements MembersInjector<MyAccountsActivity> {
  private final Provider<PropertyManager> propertyManagerProvider;

  private final Provider<MyAccountsTabsPresenter> tabsPresenterProvider;

  public MyAccountsActivity_MembersInjector(Provider<PropertyManager> propertyManagerProvider,
      Provider<MyAccountsTabsPresenter> tabsPresenterProvider) {
    this.propertyManagerProvider = propertyManagerProvider;
    this.tabsPresenterProvider = tabsPresenterProvider;
  }

  @Override
  public void injectMembers(MyAccountsActivity instance) {
    injectPropertyManager(instance, propertyManagerProvider.get());
    injectTabsPresenter(instance, tabsPresenterProvider.get());
  }

  /**
   * These setters write the fields directly, so the activity's injected fields must stay
   * non-private and in this package.
   */
  public static void injectPropertyManager(MyAccountsActivity instance,
      PropertyManager propertyManager) {
    instance.propertyManager = propertyManager;
  }

  public static void injectTabsPresenter(MyAccountsActivity instance,
      MyAccountsTabsPresenter presenter) {
    instance.tabsPresenter = presenter;
  }
}
