/*
 * Produces SetInitialScreenPresenter objects from an AccountPreferenceStorage and an
 * AccountInfoProvider; get() resolves both providers and newInstance calls the constructor, so
 * each get() returns a new presenter.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetInitialScreenPresenter_Factory implements Factory<SetInitialScreenPresenter> {
  private final Provider<AccountPreferenceStorage> storageProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  public SetInitialScreenPresenter_Factory(Provider<AccountPreferenceStorage> storageProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.storageProvider = storageProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public SetInitialScreenPresenter get() {
    // Storage is resolved before account info, each once per call.
    return newInstance(storageProvider.get(), accountInfoProvider.get());
  }

  /**
   * Takes ready values, so a caller can build a presenter without any Dagger providers.
   */
  public static SetInitialScreenPresenter newInstance(AccountPreferenceStorage storage,
      AccountInfoProvider accountInfoProvider) {
    return new SetInitialScreenPresenter(storage, accountInfoProvider);
  }
}
