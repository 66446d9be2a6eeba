/*
 * Creates AccountDetailsInfoToListItemMapper instances from a provider of the product-code mapper
 * and a provider of the account comparator. get() reads both providers on every call, create only
 * wraps them, and newInstance calls the package-private constructor directly without going through
 * the providers.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;

import dagger.internal.Factory;

import java.util.Comparator;

import javax.inject.Provider;

public final class AccountDetailsInfoToListItemMapper_Factory implements Factory<AccountDetailsInfoToListItemMapper> {
  private final Provider<ProductCodeToAccountTypeMapper> mapperProvider;

  private final Provider<Comparator<AccountDetailsInfo>> comparatorProvider;

  public AccountDetailsInfoToListItemMapper_Factory(
      Provider<ProductCodeToAccountTypeMapper> mapperProvider,
      Provider<Comparator<AccountDetailsInfo>> comparatorProvider) {
    this.mapperProvider = mapperProvider;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public AccountDetailsInfoToListItemMapper get() {
    // Arguments follow the constructor's order: product-code mapper first, then comparator.
    return newInstance(mapperProvider.get(), comparatorProvider.get());
  }

  public static AccountDetailsInfoToListItemMapper_Factory create(
      Provider<ProductCodeToAccountTypeMapper> mapperProvider,
      Provider<Comparator<AccountDetailsInfo>> comparatorProvider) {
    return new AccountDetailsInfoToListItemMapper_Factory(mapperProvider, comparatorProvider);
  }

  public static AccountDetailsInfoToListItemMapper newInstance(
      ProductCodeToAccountTypeMapper productCodeMapper,
      Comparator<AccountDetailsInfo> accountComparator) {
    return new AccountDetailsInfoToListItemMapper(productCodeMapper, accountComparator);
  }
}
