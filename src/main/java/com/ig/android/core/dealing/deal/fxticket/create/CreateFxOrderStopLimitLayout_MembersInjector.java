/*
 * Sets the presenter field of a CreateFxOrderStopLimitLayout. injectMembers takes one
 * CreateFxOrderStopLimitPresenter from the stored provider and assigns it through the static
 * injectPresenter.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFxOrderStopLimitLayout_MembersInjector implements MembersInjector<CreateFxOrderStopLimitLayout> {
  private final Provider<CreateFxOrderStopLimitPresenter> presenterProvider;

  public CreateFxOrderStopLimitLayout_MembersInjector(
      Provider<CreateFxOrderStopLimitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateFxOrderStopLimitLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain field assignment with no checks, so passing null leaves the layout without a
   * presenter.
   */
  public static void injectPresenter(CreateFxOrderStopLimitLayout instance,
      CreateFxOrderStopLimitPresenter presenter) {
    instance.presenter = presenter;
  }
}
