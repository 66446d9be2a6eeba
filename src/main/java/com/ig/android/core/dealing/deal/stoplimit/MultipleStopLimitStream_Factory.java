/*
 * Builds MultipleStopLimitStream objects from a Flowable of position details: get() resolves the
 * Flowable and newInstance passes it, unsubscribed, to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MultipleStopLimitStream_Factory implements Factory<MultipleStopLimitStream> {
  /**
   * The wildcard lets the binding supply a Flowable of any PositionDetails subtype without a cast.
   */
  private final Provider<Flowable<? extends PositionDetails>> flowableProvider;

  public MultipleStopLimitStream_Factory(
      Provider<Flowable<? extends PositionDetails>> flowableProvider) {
    this.flowableProvider = flowableProvider;
  }

  @Override
  public MultipleStopLimitStream get() {
    return newInstance(flowableProvider.get());
  }

  public static MultipleStopLimitStream newInstance(
      Flowable<? extends PositionDetails> flowable) {
    return new MultipleStopLimitStream(flowable);
  }
}
