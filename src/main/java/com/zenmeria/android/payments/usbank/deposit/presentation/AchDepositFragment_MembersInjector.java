/*
 * Sets the presenter field on an AchDepositFragment by pulling an AchDepositPresenter from the
 * provider in injectMembers and writing it through the static injectPresenter.
 */
package com.zenmeria.android.payments.usbank.deposit.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchDepositFragment_MembersInjector
    implements MembersInjector<AchDepositFragment> {

  private final Provider<AchDepositPresenter> detailsProvider;


  public AchDepositFragment_MembersInjector(Provider<AchDepositPresenter> presenter) {

      this.detailsProvider = presenter;

  }


  @Override

  public void injectMembers(AchDepositFragment instance) {

      injectPresenter(instance, detailsProvider.get());

  }

  public static void injectPresenter(AchDepositFragment instance, AchDepositPresenter presenter) {
    // Overwrites any presenter already in the field.
    instance.presenter = presenter;
  }
}
