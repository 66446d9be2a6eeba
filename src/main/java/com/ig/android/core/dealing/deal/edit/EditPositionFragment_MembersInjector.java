/*
 * Fills the decorator and presenter fields of an EditPositionFragment. injectMembers asks each
 * provider for a value and assigns it through the matching static method. Other code may also call
 * that method to set one field alone.
 */
package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.deal.DealScreenDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPositionFragment_MembersInjector implements MembersInjector<EditPositionFragment> {
  private final Provider<DealScreenDecorator> decorator;

  private final Provider<EditPositionPresenter> presenter;

  public EditPositionFragment_MembersInjector(
      Provider<DealScreenDecorator> decorator, Provider<EditPositionPresenter> presenter) {
    this.decorator = decorator;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(EditPositionFragment instance) {
    // The decorator is set before the presenter. Each assignment replaces any value already in the
    // field.
    injectDecorator(instance, decorator.get());
    injectPresenter(instance, presenter.get());
  }

  public static void injectDecorator(
      EditPositionFragment instance, DealScreenDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(
      EditPositionFragment instance, EditPositionPresenter presenter) {
    instance.presenter = presenter;
  }

}
