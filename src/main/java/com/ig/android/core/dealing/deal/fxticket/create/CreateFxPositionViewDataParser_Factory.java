/*
 * Builds CreateFxPositionViewDataParser instances from a rates stream alone. get() reads the
 * provider and newInstance calls the parser constructor, while create wraps a provider in a new
 * factory.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CreateFxPositionViewDataParser_Factory implements Factory<CreateFxPositionViewDataParser> {
  private final Provider<Flowable<? extends Rates>> ratesFlowableProvider;

  public CreateFxPositionViewDataParser_Factory(
      Provider<Flowable<? extends Rates>> ratesFlowableProvider) {
    this.ratesFlowableProvider = ratesFlowableProvider;
  }

  @Override
  public CreateFxPositionViewDataParser get() {
    return newInstance(ratesFlowableProvider.get());
  }

  /**
   * Stores the provider without calling it, so the rates stream is only requested when get() runs.
   */
  public static CreateFxPositionViewDataParser_Factory create(
      Provider<Flowable<? extends Rates>> ratesFlowableProvider) {
    return new CreateFxPositionViewDataParser_Factory(ratesFlowableProvider);
  }

  public static CreateFxPositionViewDataParser newInstance(
      Flowable<? extends Rates> ratesFlowable) {
    return new CreateFxPositionViewDataParser(ratesFlowable);
  }
}
