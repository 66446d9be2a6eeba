package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.deal.DealScreenDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for the edit fragment; the decorator and presenter are set through separate
 * static methods.
 */
public final class EditPositionFragment_MembersInjector implements MembersInjector<EditPositionFragment> {
  public EditPositionFragment_MembersInjector(
      Provider<DealScreenDecorator> decorator, Provider<EditPositionPresenter> presenter) {
  }

  @Override
  public void injectMembers(EditPositionFragment instance) {
    // Members are set through the static injector methods.
  }

  /**
   * Direct field writes, so both fields must stay non-private and in this package.
   */
  public static void injectDecorator(
      EditPositionFragment instance, DealScreenDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(
      EditPositionFragment instance, EditPositionPresenter presenter) {
    instance.presenter = presenter;
  }

}
