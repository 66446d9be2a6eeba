/*
 * Builds a CreatePositionStopLimitContainerPresenter for Dagger from a provider of
 * StopsLimitsAllowedProvider. Each get pulls a value from that provider and hands it to the static
 * helper, which calls the presenter constructor. Code that already holds the dependency can call
 * the helper itself.
 */
package com.ig.android.core.dealing.deal.create.stoplimit;

import com.ig.android.core.dealing.StopsLimitsAllowedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePositionStopLimitContainerPresenter_Factory implements Factory<CreatePositionStopLimitContainerPresenter> {
  /**
   * A Provider, not the value, so the dependency is requested at each get call rather than when
   * the factory is built.
   */
  private final Provider<StopsLimitsAllowedProvider> stopsLimitsAllowedProvider;

  public CreatePositionStopLimitContainerPresenter_Factory(
      Provider<StopsLimitsAllowedProvider> stopsLimitsAllowedProvider) {
    this.stopsLimitsAllowedProvider = stopsLimitsAllowedProvider;
  }

  @Override
  public CreatePositionStopLimitContainerPresenter get() {
    // Each call builds a new presenter. Reuse or scoping is left to whatever holds this factory.
    return newCreatePositionStopLimitContainerPresenter(stopsLimitsAllowedProvider.get());
  }

  /** Proxies {@link CreatePositionStopLimitContainerPresenter#CreatePositionStopLimitContainerPresenter} */
  public static CreatePositionStopLimitContainerPresenter newCreatePositionStopLimitContainerPresenter(
      StopsLimitsAllowedProvider stopsLimitsAllowedProvider) {
    return new CreatePositionStopLimitContainerPresenter(stopsLimitsAllowedProvider);
  }
}
