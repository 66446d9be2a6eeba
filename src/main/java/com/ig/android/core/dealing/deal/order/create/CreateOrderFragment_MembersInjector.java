/*
 * Fills the decorator and presenter fields of an already constructed CreateOrderFragment from two
 * providers. injectMembers takes one value from each provider per call and passes it to the static
 * setters. Those setters can also be called directly by code that already holds the values.
 */
package com.ig.android.core.dealing.deal.order.create;

import com.ig.android.core.dealing.deal.DealScreenDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrderFragment_MembersInjector implements MembersInjector<CreateOrderFragment> {
  private final Provider<DealScreenDecorator> decoratorProvider;

  private final Provider<CreateOrderPresenter> presenterProvider;

  public CreateOrderFragment_MembersInjector(Provider<DealScreenDecorator> decoratorProvider,
      Provider<CreateOrderPresenter> presenterProvider) {
    this.decoratorProvider = decoratorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateOrderFragment instance) {
    injectDecorator(instance, decoratorProvider.get());
    // The decorator is assigned before the presenter, and each provider's get() runs once per
    // injection, so an unscoped provider yields a new object for every fragment injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDecorator(CreateOrderFragment instance,
      DealScreenDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(CreateOrderFragment instance, CreateOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
