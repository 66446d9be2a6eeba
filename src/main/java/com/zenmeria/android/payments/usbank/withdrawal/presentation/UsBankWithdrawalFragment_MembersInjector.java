package com.zenmeria.android.payments.usbank.withdrawal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider argument is unused; only injectDetails populates the presenter.
 */
public final class UsBankWithdrawalFragment_MembersInjector
    implements MembersInjector<UsBankWithdrawalFragment> {

  public UsBankWithdrawalFragment_MembersInjector(Provider<UsBankWithdrawalPresenter> presenter) {}

  /**
   * Sets the fragment's presenter field directly.
   */
  public static void injectDetails(
      UsBankWithdrawalFragment instance, UsBankWithdrawalPresenter presenter) {
    instance.presenter = presenter;
  }
}
