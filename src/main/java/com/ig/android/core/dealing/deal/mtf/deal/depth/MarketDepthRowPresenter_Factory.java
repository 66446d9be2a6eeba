/*
 * Builds a MarketDepthRowPresenter from a Flowable of MarketDepth: get resolves the flowable from
 * its provider and hands it to newInstance, which calls the presenter constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.depth;

import com.ig.android.core.instruments.data.MarketDepth;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MarketDepthRowPresenter_Factory
    implements Factory<MarketDepthRowPresenter> {
  private final Provider<Flowable<MarketDepth>> flowable;

  public MarketDepthRowPresenter_Factory(Provider<Flowable<MarketDepth>> flowable) {
    this.flowable = flowable;
  }

  public static MarketDepthRowPresenter newInstance(Flowable<MarketDepth> flowable) {
    return new MarketDepthRowPresenter(flowable);
  }

  @Override
  public MarketDepthRowPresenter get() {
    // The stream is resolved anew on each get, so every presenter is bound to whatever flowable
    // the provider returns at that moment.
    return newInstance(flowable.get());
  }
}
