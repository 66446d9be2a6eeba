/*
 * Assembles AddableAccountsRepository objects from the API for addable account types, the account
 * info source and the account type mapper. The providers are stored at construction and only
 * resolved inside get, so a factory can exist before its dependencies can be built. As
 * AccountTypeToAddableAccountMapper_Factory shows, the mapper itself is built from a
 * WebHostUrlProvider.
 */
package com.zenmeria.android.accounts.addaccount;

import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddableAccountsRepository_Factory implements Factory<AddableAccountsRepository> {
  private final Provider<AddableAccountTypesApi> addableAccountTypesApiProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<AccountTypeToAddableAccountMapper> accountTypeToAddableAccountMapperProvider;

  public AddableAccountsRepository_Factory(
      Provider<AddableAccountTypesApi> addableAccountTypesApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<AccountTypeToAddableAccountMapper> accountTypeToAddableAccountMapperProvider) {
    this.addableAccountTypesApiProvider = addableAccountTypesApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.accountTypeToAddableAccountMapperProvider = accountTypeToAddableAccountMapperProvider;
  }

  @Override
  public AddableAccountsRepository get() {
    // Each call resolves the API, account info and mapper providers in that order and returns a
    // new repository.
    return newInstance(addableAccountTypesApiProvider.get(), accountInfoProvider.get(), accountTypeToAddableAccountMapperProvider.get());
  }

  public static AddableAccountsRepository_Factory create(
      Provider<AddableAccountTypesApi> addableAccountTypesApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<AccountTypeToAddableAccountMapper> accountTypeToAddableAccountMapperProvider) {
    return new AddableAccountsRepository_Factory(addableAccountTypesApiProvider, accountInfoProvider, accountTypeToAddableAccountMapperProvider);
  }

  /**
   * Argument order here must match the repository's constructor: API first, then account info,
   * then the mapper.
   */
  public static AddableAccountsRepository newInstance(AddableAccountTypesApi addableAccountTypesApi,
      AccountInfoProvider accountInfoProvider,
      AccountTypeToAddableAccountMapper accountTypeToAddableAccountMapper) {
    return new AddableAccountsRepository(addableAccountTypesApi, accountInfoProvider, accountTypeToAddableAccountMapper);
  }
}
