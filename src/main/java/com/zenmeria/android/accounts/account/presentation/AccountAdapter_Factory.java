/*
 * Builds AccountAdapter instances for Dagger, handing each new adapter the item-presenter Provider
 * itself rather than a resolved presenter, so no AccountItemPresenter is obtained while the
 * adapter is built.
 */
package com.zenmeria.android.accounts.account.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAdapter_Factory implements Factory<AccountAdapter> {
  private final Provider<AccountItemPresenter> itemPresenterProvider;

  public AccountAdapter_Factory(Provider<AccountItemPresenter> itemPresenterProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
  }

  @Override
  public AccountAdapter get() {
    return newInstance(itemPresenterProvider);
  }

  public static AccountAdapter newInstance(Provider<AccountItemPresenter> itemPresenterProvider) {
    return new AccountAdapter(itemPresenterProvider);
  }
}
