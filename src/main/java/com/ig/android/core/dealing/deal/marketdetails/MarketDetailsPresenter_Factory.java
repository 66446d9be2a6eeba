/*
 * Builds MarketDetailsPresenter from a market status stream, a dealing configuration and a Mode.
 * Each is read from its provider on every get call and passed in that order to newInstance.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MarketDetailsPresenter_Factory implements Factory<MarketDetailsPresenter> {
  private final Provider<Flowable<MarketStatus>> marketStatusFlowable;

  private final Provider<DealingConfiguration> dealingConfiguration;

  /**
   * VanillaOptionsMarginLayout is also injected with Mode, so both take values from a
   * Provider<Mode>; whether they get the same object depends on that provider's binding.
   */
  private final Provider<Mode> mode;

  public MarketDetailsPresenter_Factory(
      Provider<Flowable<MarketStatus>> marketStatusFlowable,
      Provider<DealingConfiguration> dealingConfiguration,
      Provider<Mode> mode) {
    this.marketStatusFlowable = marketStatusFlowable;
    this.dealingConfiguration = dealingConfiguration;
    this.mode = mode;
  }

  @Override
  public MarketDetailsPresenter get() {
    return newInstance(marketStatusFlowable.get(), dealingConfiguration.get(), mode.get());
  }

  public static MarketDetailsPresenter newInstance(Flowable<MarketStatus> marketStatusFlowable,
      DealingConfiguration dealingConfiguration, Mode mode) {
    return new MarketDetailsPresenter(marketStatusFlowable, dealingConfiguration, mode);
  }
}
