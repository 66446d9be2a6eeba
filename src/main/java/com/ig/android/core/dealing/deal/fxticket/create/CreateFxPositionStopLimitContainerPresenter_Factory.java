/*
 * Builds CreateFxPositionStopLimitContainerPresenter instances from a single
 * StopsLimitsAllowedProvider. get() reads the provider and passes the value to newInstance, which
 * calls the constructor, so each get() yields a new presenter.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.StopsLimitsAllowedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateFxPositionStopLimitContainerPresenter_Factory implements Factory<CreateFxPositionStopLimitContainerPresenter> {
  /**
   * Despite its name, this field is a javax.inject Provider that wraps the
   * StopsLimitsAllowedProvider, so get() must be called to obtain it.
   */
  private final Provider<StopsLimitsAllowedProvider> stopsLimitsAllowedProvider;

  public CreateFxPositionStopLimitContainerPresenter_Factory(
      Provider<StopsLimitsAllowedProvider> stopsLimitsAllowedProvider) {
    this.stopsLimitsAllowedProvider = stopsLimitsAllowedProvider;
  }

  @Override
  public CreateFxPositionStopLimitContainerPresenter get() {
    return newInstance(stopsLimitsAllowedProvider.get());
  }

  public static CreateFxPositionStopLimitContainerPresenter newInstance(
      StopsLimitsAllowedProvider stopsLimitsAllowedProvider) {
    return new CreateFxPositionStopLimitContainerPresenter(stopsLimitsAllowedProvider);
  }
}
