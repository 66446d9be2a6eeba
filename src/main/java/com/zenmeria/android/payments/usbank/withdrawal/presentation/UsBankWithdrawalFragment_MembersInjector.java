/*
 * Gives a UsBankWithdrawalFragment its presenter: injectMembers takes a UsBankWithdrawalPresenter
 * from the provider and passes it to the static injectPresenter, which assigns the field.
 */
package com.zenmeria.android.payments.usbank.withdrawal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsBankWithdrawalFragment_MembersInjector
    implements MembersInjector<UsBankWithdrawalFragment> {

  private final Provider<UsBankWithdrawalPresenter> detailsProvider;


  public UsBankWithdrawalFragment_MembersInjector(Provider<UsBankWithdrawalPresenter> presenter) {

      this.detailsProvider = presenter;

  }


  @Override

  public void injectMembers(UsBankWithdrawalFragment instance) {

      injectPresenter(instance, detailsProvider.get());

  }

  public static void injectPresenter(
      UsBankWithdrawalFragment instance, UsBankWithdrawalPresenter presenter) {
    // A plain assignment with no null check, so whatever the provider returns ends up in the
    // field.
    instance.presenter = presenter;
  }
}
