/*
 * Sets the presenter field on a CreatePositionStopLimitLayout. injectMembers leaves the layout as
 * it is, so callers must call injectPresenter themselves.
 */
package com.ig.android.core.dealing.deal.create.stoplimit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePositionStopLimitLayout_MembersInjector implements MembersInjector<CreatePositionStopLimitLayout> {
  public CreatePositionStopLimitLayout_MembersInjector(
      Provider<CreatePositionStopLimitPresenter> presenter) {
  }

  @Override
  public void injectMembers(CreatePositionStopLimitLayout instance) {
    // Members are set through the static injector method.
  }

  public static void injectPresenter(
      CreatePositionStopLimitLayout instance,
      CreatePositionStopLimitPresenter presenter) {
    // Assigns the field directly, replacing any presenter already set.
    instance.presenter = presenter;
  }

}
