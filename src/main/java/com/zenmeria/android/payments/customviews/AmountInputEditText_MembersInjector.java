/*
 * Sets the presenter field of an AmountInputEditText view from an AmountPresenter provider, with
 * one lookup per injectMembers call.
 */
package com.zenmeria.android.payments.customviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmountInputEditText_MembersInjector implements MembersInjector<AmountInputEditText> {
  private final Provider<AmountPresenter> presenterProvider;

  public AmountInputEditText_MembersInjector(Provider<AmountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AmountInputEditText instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AmountInputEditText instance, AmountPresenter presenter) {
    // This is a plain field assignment, so the view's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
