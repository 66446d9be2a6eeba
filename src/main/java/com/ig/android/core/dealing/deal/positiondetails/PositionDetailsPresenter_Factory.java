/*
 * Creates PositionDetailsPresenter instances for Dagger from a stream of position details, a tab
 * navigator and market dealer streams. get resolves the three providers and passes their values to
 * newInstance, which calls the constructor directly.
 */
package com.ig.android.core.dealing.deal.positiondetails;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class PositionDetailsPresenter_Factory implements Factory<PositionDetailsPresenter> {
  /**
   * Wildcard element type lets the bound stream emit any PositionDetails subtype; the presenter
   * receives the Flowable itself, not a single emitted value.
   */
  private final Provider<Flowable<? extends PositionDetails>> positionDetailsFlowableProvider;

  private final Provider<DealingTabsNavigator> navigatorProvider;

  private final Provider<MarketDealerStreams> streamsProvider;

  public PositionDetailsPresenter_Factory(
      Provider<Flowable<? extends PositionDetails>> positionDetailsFlowableProvider,
      Provider<DealingTabsNavigator> navigatorProvider,
      Provider<MarketDealerStreams> streamsProvider) {
    this.positionDetailsFlowableProvider = positionDetailsFlowableProvider;
    this.navigatorProvider = navigatorProvider;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public PositionDetailsPresenter get() {
    // Each get builds a separate presenter; argument order matches the constructor: stream,
    // navigator, streams.
    return newInstance(positionDetailsFlowableProvider.get(), navigatorProvider.get(), streamsProvider.get());
  }

  public static PositionDetailsPresenter newInstance(
      Flowable<? extends PositionDetails> positionDetailsFlowable, DealingTabsNavigator navigator,
      MarketDealerStreams streams) {
    return new PositionDetailsPresenter(positionDetailsFlowable, navigator, streams);
  }
}
