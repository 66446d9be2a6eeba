package com.zenmeria.android.payments.usbank.deposit.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its constructor discards the provider, so the presenter is set only by injectDetails.
 */
public final class AchDepositFragment_MembersInjector
    implements MembersInjector<AchDepositFragment> {

  public AchDepositFragment_MembersInjector(Provider<AchDepositPresenter> presenter) {}

  /**
   * Assigns the field directly.
   */
  public static void injectDetails(AchDepositFragment instance, AchDepositPresenter presenter) {
    instance.presenter = presenter;
  }
}
