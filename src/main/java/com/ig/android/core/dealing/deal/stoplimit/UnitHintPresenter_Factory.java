/*
 * Builds UnitHintPresenter objects from an Observable of StopLimitUnit and dealing account
 * information. get() resolves the unit stream first, then the account info, and newInstance
 * forwards both to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class UnitHintPresenter_Factory implements Factory<UnitHintPresenter> {
  private final Provider<Observable<StopLimitUnit>> unitProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public UnitHintPresenter_Factory(
      Provider<Observable<StopLimitUnit>> unitProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.unitProvider = unitProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public UnitHintPresenter get() {
    // The provider order here differs from the label provider factories, which resolve account
    // info first; the order only matters if providers have side effects.
    return newInstance(unitProvider.get(), accountInfoProvider.get());
  }

  public static UnitHintPresenter newInstance(
      Observable<StopLimitUnit> unit, DealingAccountInfoProvider accountInfoProvider) {
    // The unit stream arrives unsubscribed, so no unit value is read at construction.
    return new UnitHintPresenter(unit, accountInfoProvider);
  }
}
