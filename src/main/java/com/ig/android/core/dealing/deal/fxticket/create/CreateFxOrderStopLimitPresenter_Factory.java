/*
 * Creates CreateFxOrderStopLimitPresenter instances whose only input is an Observable of
 * FxOrderType values. get() reads the provider each time and newInstance calls the constructor, so
 * every get() returns a new presenter.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.fxticket.FxOrderType;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CreateFxOrderStopLimitPresenter_Factory implements Factory<CreateFxOrderStopLimitPresenter> {
  /**
   * The provider is read on every get(), so presenters share one observable only if the binding
   * returns the same one.
   */
  private final Provider<Observable<FxOrderType>> orderTypesProvider;

  public CreateFxOrderStopLimitPresenter_Factory(
      Provider<Observable<FxOrderType>> orderTypesProvider) {
    this.orderTypesProvider = orderTypesProvider;
  }

  @Override
  public CreateFxOrderStopLimitPresenter get() {
    return newInstance(orderTypesProvider.get());
  }

  public static CreateFxOrderStopLimitPresenter newInstance(
      Observable<FxOrderType> orderTypes) {
    return new CreateFxOrderStopLimitPresenter(orderTypes);
  }
}
