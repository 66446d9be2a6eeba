/*
 * Sets the presenter field of a CreateFxOrderFragment. injectMembers takes one
 * CreateOrderPresenter from the stored provider and passes it to the static injectPresenter, which
 * can also be called on its own.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.order.create.CreateOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFxOrderFragment_MembersInjector implements MembersInjector<CreateFxOrderFragment> {
  private final Provider<CreateOrderPresenter> presenterProvider;

  public CreateFxOrderFragment_MembersInjector(
      Provider<CreateOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateFxOrderFragment instance) {
    // There is one get() call per injection, so the presenter a fragment receives depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateFxOrderFragment instance,
      CreateOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
