/*
 * Builds QuantityPresenter objects from a Flowable of MarketDepth updates. get resolves the stream
 * from its Provider and passes it to newInstance, which hands it to the presenter's constructor.
 */
package com.ig.android.core.dealing.deal.mtf.button;

import com.ig.android.core.instruments.data.MarketDepth;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class QuantityPresenter_Factory implements Factory<QuantityPresenter> {
  private final Provider<Flowable<MarketDepth>> flowableProvider;

  public QuantityPresenter_Factory(Provider<Flowable<MarketDepth>> flowableProvider) {
    this.flowableProvider = flowableProvider;
  }

  @Override
  public QuantityPresenter get() {
    // The Provider is asked for the stream on every get, so whether presenters share one Flowable
    // depends on how it is bound.
    return newInstance(flowableProvider.get());
  }

  public static QuantityPresenter newInstance(Flowable<MarketDepth> flowable) {
    return new QuantityPresenter(flowable);
  }
}
