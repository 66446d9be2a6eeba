/*
 * Assigns the decorator and presenter fields of an existing EditOrderFragment. injectMembers takes
 * one fresh value from each provider every time it runs, decorator first, then presenter.
 */
package com.ig.android.core.dealing.deal.order.edit;

import com.ig.android.core.dealing.deal.DealScreenDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOrderFragment_MembersInjector implements MembersInjector<EditOrderFragment> {
  private final Provider<DealScreenDecorator> decoratorProvider;

  private final Provider<EditOrderPresenter> presenterProvider;

  public EditOrderFragment_MembersInjector(Provider<DealScreenDecorator> decoratorProvider,
      Provider<EditOrderPresenter> presenterProvider) {
    this.decoratorProvider = decoratorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditOrderFragment instance) {
    injectDecorator(instance, decoratorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly, so those fields must stay visible
   * from this package. Making them private would break injection.
   */
  public static void injectDecorator(EditOrderFragment instance, DealScreenDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(EditOrderFragment instance, EditOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
