/*
 * Sets the presenter field on a CreatePositionStopLimitContainerFragment for Dagger. Because
 * injectMembers leaves the fragment as it is, the presenter is set only when injectPresenter is
 * called directly.
 */
package com.ig.android.core.dealing.deal.create.stoplimit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePositionStopLimitContainerFragment_MembersInjector implements MembersInjector<CreatePositionStopLimitContainerFragment> {
  public CreatePositionStopLimitContainerFragment_MembersInjector(
      Provider<CreatePositionStopLimitContainerPresenter> presenter) {
  }

  @Override
  public void injectMembers(CreatePositionStopLimitContainerFragment instance) {
    // Members are set through the static injector method.
  }

  public static void injectPresenter(
      CreatePositionStopLimitContainerFragment instance,
      CreatePositionStopLimitContainerPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must be reachable from this
    // package. A second call replaces the earlier presenter.
    instance.presenter = presenter;
  }

}
