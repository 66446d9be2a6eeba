package com.ig.android.core.dealing.deal.fxticket.create;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The layout's presenter is set only through the static method below, not by injectMembers.
 */
public final class CreateFxOrderStopLimitLayout_MembersInjector implements MembersInjector<CreateFxOrderStopLimitLayout> {
  public CreateFxOrderStopLimitLayout_MembersInjector(
      Provider<CreateFxOrderStopLimitPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(CreateFxOrderStopLimitLayout instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Assigns the given presenter, null included, straight to the layout's field.
   */
  public static void injectPresenter(CreateFxOrderStopLimitLayout instance,
      CreateFxOrderStopLimitPresenter presenter) {
    instance.presenter = presenter;
  }
}
