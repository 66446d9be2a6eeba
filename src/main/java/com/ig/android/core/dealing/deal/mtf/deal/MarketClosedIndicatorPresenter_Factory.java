/*
 * Creates MarketClosedIndicatorPresenter objects from a Flowable of MarketStatus values. get pulls
 * the status stream from its Provider each time it is called and delegates to newInstance, which
 * passes that stream to the presenter's constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MarketClosedIndicatorPresenter_Factory
    implements Factory<MarketClosedIndicatorPresenter> {
  private final Provider<Flowable<MarketStatus>> statusStreamProvider;

  public MarketClosedIndicatorPresenter_Factory(
      Provider<Flowable<MarketStatus>> statusStreamProvider) {
    this.statusStreamProvider = statusStreamProvider;
  }

  @Override
  public MarketClosedIndicatorPresenter get() {
    // The stream is resolved at call time, not when the factory is built.
    return newInstance(statusStreamProvider.get());
  }

  public static MarketClosedIndicatorPresenter newInstance(
      Flowable<MarketStatus> statusStream) {
    return new MarketClosedIndicatorPresenter(statusStream);
  }
}
