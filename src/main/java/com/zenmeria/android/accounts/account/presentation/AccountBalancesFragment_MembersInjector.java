/*
 * Fills the presenter field of an existing AccountBalancesFragment: injectMembers pulls one
 * AccountBalancesPresenter from the provider per call and hands it to injectPresenter, which
 * assigns the field directly.
 */
package com.zenmeria.android.accounts.account.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBalancesFragment_MembersInjector implements MembersInjector<AccountBalancesFragment> {
  private final Provider<AccountBalancesPresenter> presenterProvider;

  public AccountBalancesFragment_MembersInjector(
      Provider<AccountBalancesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountBalancesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set the field from a presenter it already holds, without going through
   * the provider.
   */
  public static void injectPresenter(AccountBalancesFragment instance,
      AccountBalancesPresenter presenter) {
    instance.presenter = presenter;
  }
}
