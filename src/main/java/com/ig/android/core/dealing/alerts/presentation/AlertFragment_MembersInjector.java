/*
 * Fills AlertFragment's decorator, presenter and navigator fields from three Providers.
 * injectMembers sets all three at once. The static inject methods each set one field for callers
 * that already hold the value.
 */
package com.ig.android.core.dealing.alerts.presentation;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertFragment_MembersInjector implements MembersInjector<AlertFragment> {
  public AlertFragment_MembersInjector(Provider<DealScreenDecorator> provider,
      Provider<AlertPresenter> provider2, Provider<DealingNavigator> provider3) {
    this.decoratorProvider = provider;
    this.presenterProvider = provider2;
    this.navigatorProvider = provider3;
  }

  @Override
  public void injectMembers(AlertFragment instance) {
    instance.decorator = decoratorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  private final Provider<DealScreenDecorator> decoratorProvider;

  private final Provider<AlertPresenter> presenterProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  public static void injectDecorator(AlertFragment instance,
      DealScreenDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(AlertFragment instance,
      AlertPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(AlertFragment instance,
      DealingNavigator navigator) {
    instance.navigator = navigator;
  }
}
