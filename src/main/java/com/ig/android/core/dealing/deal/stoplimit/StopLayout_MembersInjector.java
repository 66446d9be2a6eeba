/*
 * Fills an existing StopLayout with a StopPresenter, a DealingConfiguration and an Observable of
 * StopLimitUnit changes. injectMembers reads the three providers in that order and assigns each
 * result through its own static setter, and the setters can also be used one at a time.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.DealingConfiguration;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StopLayout_MembersInjector implements MembersInjector<StopLayout> {
  private final Provider<StopPresenter> presenterProvider;

  private final Provider<DealingConfiguration> dealingConfigurationProvider;

  private final Provider<Observable<StopLimitUnit>> stopUnitChangesProvider;

  public StopLayout_MembersInjector(
      Provider<StopPresenter> presenterProvider,
      Provider<DealingConfiguration> dealingConfigurationProvider,
      Provider<Observable<StopLimitUnit>> stopUnitChangesProvider) {
    this.presenterProvider = presenterProvider;
    this.dealingConfigurationProvider = dealingConfigurationProvider;
    this.stopUnitChangesProvider = stopUnitChangesProvider;
  }

  @Override
  public void injectMembers(StopLayout instance) {
    // The assignments run in sequence, so if a later provider throws, the layout keeps the fields
    // set before it and the rest stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectDealingConfiguration(instance, dealingConfigurationProvider.get());
    injectStopUnitChanges(instance, stopUnitChangesProvider.get());
  }

  public static void injectPresenter(StopLayout instance, StopPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDealingConfiguration(
      StopLayout instance,
      DealingConfiguration dealingConfiguration) {
    // A direct field write with no null check, so a null configuration from the provider is stored
    // as is.
    instance.dealingConfiguration = dealingConfiguration;
  }

  public static void injectStopUnitChanges(
      StopLayout instance, Observable<StopLimitUnit> stopUnitChanges) {
    // Stores the stream without subscribing, so the layout receives no unit value during
    // injection.
    instance.stopUnitChanges = stopUnitChanges;
  }
}
