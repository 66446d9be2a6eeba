package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.order.create.CreateOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only the presenter field is injected. It is set through the static method below.
 */
public final class CreateFxOrderFragment_MembersInjector implements MembersInjector<CreateFxOrderFragment> {
  public CreateFxOrderFragment_MembersInjector(Provider<CreateOrderPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(CreateFxOrderFragment instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Assigns the given presenter, null included, straight to the fragment's field.
   */
  public static void injectPresenter(CreateFxOrderFragment instance,
      CreateOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
