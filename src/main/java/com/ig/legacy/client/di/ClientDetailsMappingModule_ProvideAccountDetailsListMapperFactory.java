/*
 * Provider for the account details list mapper: get() asks mapperProvider for the element mapper
 * and hands it, with the module, to the static provideAccountDetailsListMapper. That static method
 * calls the module and rejects a null result, and create builds the factory from the same two
 * inputs.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.AccountDetailsData;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsMappingModule_ProvideAccountDetailsListMapperFactory implements Factory<ListMapper<AccountDetailsModel, AccountDetailsData>> {
  private final ClientDetailsMappingModule module;

  private final Provider<Mapper<AccountDetailsModel, AccountDetailsData>> mapperProvider;

  public ClientDetailsMappingModule_ProvideAccountDetailsListMapperFactory(
      ClientDetailsMappingModule module,
      Provider<Mapper<AccountDetailsModel, AccountDetailsData>> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ListMapper<AccountDetailsModel, AccountDetailsData> get() {
    // The element provider is queried on every call, and the module makes a new ListMapper each
    // time, so nothing is cached here.
    return provideAccountDetailsListMapper(module, mapperProvider.get());
  }

  public static ClientDetailsMappingModule_ProvideAccountDetailsListMapperFactory create(
      ClientDetailsMappingModule module,
      Provider<Mapper<AccountDetailsModel, AccountDetailsData>> mapperProvider) {
    return new ClientDetailsMappingModule_ProvideAccountDetailsListMapperFactory(module, mapperProvider);
  }

  public static ListMapper<AccountDetailsModel, AccountDetailsData> provideAccountDetailsListMapper(
      ClientDetailsMappingModule instance,
      Mapper<AccountDetailsModel, AccountDetailsData> accountDetailsAccountDetailsDataMapper) {
    // A null from the module throws NullPointerException with this message instead of being handed
    // to the caller.
    return Preconditions.checkNotNull(instance.provideAccountDetailsListMapper(accountDetailsAccountDetailsDataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
