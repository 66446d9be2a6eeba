/*
 * Supplies DealingTabsPresenter instances by combining eleven dependencies. These include a
 * Flowable of MarketStatus, a Single of InstrumentWithName, a Single of Boolean, the
 * DealingScreenState, a DealTicketAvailabilityChecker and the DealingTabsFactory. create stores
 * the providers, get resolves them, and newInstance passes the values to the presenter constructor
 * in one fixed order. DealingStatesEventsProcessor_Factory also takes a DealingScreenState and a
 * Single of InstrumentWithName, so whether the presenter and the processor see the same objects
 * depends on how those providers are bound.
 */
package com.ig.android.core.dealing.deal.tabs;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.DealTicketAvailabilityChecker;
import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Single;

import javax.inject.Provider;

public final class DealingTabsPresenter_Factory implements Factory<DealingTabsPresenter> {
  private final Provider<Mode> modeProvider;

  private final Provider<DealingTabsFactory> tabsFactoryProvider;

  private final Provider<Flowable<MarketStatus>> marketStatusProvider;

  private final Provider<Single<InstrumentWithName>> instrumentSingleProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  private final Provider<DirectionSelector> directionSelectorProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<DealingTracker> trackerProvider;

  private final Provider<DealingScreenState> screenStateProvider;

  /**
   * This Single<Boolean> is a separate binding from the Single<InstrumentWithName> above. Dagger
   * keys bindings by their full generic type, so neither can stand in for the other.
   */
  private final Provider<Single<Boolean>> availableSingleProvider;

  private final Provider<DealTicketAvailabilityChecker> checkerProvider;

  /**
   * The constructor only keeps the eleven providers. No stream is subscribed and no value is
   * fetched until get runs.
   */
  public DealingTabsPresenter_Factory(Provider<Mode> modeProvider,
      Provider<DealingTabsFactory> tabsFactoryProvider,
      Provider<Flowable<MarketStatus>> marketStatusProvider,
      Provider<Single<InstrumentWithName>> instrumentSingleProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<DirectionSelector> directionSelectorProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<DealingTracker> trackerProvider, Provider<DealingScreenState> screenStateProvider,
      Provider<Single<Boolean>> availableSingleProvider,
      Provider<DealTicketAvailabilityChecker> checkerProvider) {
    this.modeProvider = modeProvider;
    this.tabsFactoryProvider = tabsFactoryProvider;
    this.marketStatusProvider = marketStatusProvider;
    this.instrumentSingleProvider = instrumentSingleProvider;
    this.configurationProvider = configurationProvider;
    this.directionSelectorProvider = directionSelectorProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.trackerProvider = trackerProvider;
    this.screenStateProvider = screenStateProvider;
    this.availableSingleProvider = availableSingleProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public DealingTabsPresenter get() {
    // Every call resolves the providers left to right, from mode to checker. If any of them
    // throws, the presenter is never constructed, and the values already resolved are simply
    // dropped by this method.
    return newInstance(modeProvider.get(), tabsFactoryProvider.get(), marketStatusProvider.get(), instrumentSingleProvider.get(), configurationProvider.get(), directionSelectorProvider.get(), accountInfoProvider.get(), trackerProvider.get(), screenStateProvider.get(), availableSingleProvider.get(), checkerProvider.get());
  }

  /**
   * A static way to build the factory from providers; it does exactly what the constructor does.
   */
  public static DealingTabsPresenter_Factory create(Provider<Mode> modeProvider,
      Provider<DealingTabsFactory> tabsFactoryProvider,
      Provider<Flowable<MarketStatus>> marketStatusProvider,
      Provider<Single<InstrumentWithName>> instrumentSingleProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<DirectionSelector> directionSelectorProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<DealingTracker> trackerProvider, Provider<DealingScreenState> screenStateProvider,
      Provider<Single<Boolean>> availableSingleProvider,
      Provider<DealTicketAvailabilityChecker> checkerProvider) {
    return new DealingTabsPresenter_Factory(modeProvider, tabsFactoryProvider, marketStatusProvider, instrumentSingleProvider, configurationProvider, directionSelectorProvider, accountInfoProvider, trackerProvider, screenStateProvider, availableSingleProvider, checkerProvider);
  }

  /**
   * Builds a presenter straight from resolved values. The Flowable and both Singles are passed on
   * as given, and this method subscribes to none of them.
   */
  public static DealingTabsPresenter newInstance(Mode mode, DealingTabsFactory tabsFactory,
      Flowable<MarketStatus> marketStatusFlowable, Single<InstrumentWithName> instrumentSingle,
      DealingConfiguration configuration, DirectionSelector directionSelector,
      DealingAccountInfoProvider accountInfoProvider, DealingTracker tracker,
      DealingScreenState screenState, Single<Boolean> availableSingle,
      DealTicketAvailabilityChecker checker) {
    return new DealingTabsPresenter(mode, tabsFactory, marketStatusFlowable, instrumentSingle, configuration, directionSelector, accountInfoProvider, tracker, screenState, availableSingle, checker);
  }
}
