/*
 * Builds BankWithdrawalInteractor objects for Dagger from a single provider of the withdrawal
 * controller. create wraps that provider in a factory. get resolves the provider on each call and
 * passes the controller to newInstance, which can also be called directly when a controller is
 * already at hand.
 */
package com.zenmeria.android.payments.bank.withdrawal.interactor;

import com.ig.android.core.payments.bankaccount.withdrawal.BankAccountWithdrawalController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankWithdrawalInteractor_Factory implements Factory<BankWithdrawalInteractor> {
  private final Provider<BankAccountWithdrawalController> controllerProvider;

  public BankWithdrawalInteractor_Factory(
      Provider<BankAccountWithdrawalController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public BankWithdrawalInteractor get() {
    // Resolves the provider again on every call, so repeated calls never share an interactor
    // instance built here.
    return newInstance(controllerProvider.get());
  }

  public static BankWithdrawalInteractor_Factory create(
      Provider<BankAccountWithdrawalController> controllerProvider) {
    return new BankWithdrawalInteractor_Factory(controllerProvider);
  }

  public static BankWithdrawalInteractor newInstance(BankAccountWithdrawalController controller) {
    return new BankWithdrawalInteractor(controller);
  }
}
