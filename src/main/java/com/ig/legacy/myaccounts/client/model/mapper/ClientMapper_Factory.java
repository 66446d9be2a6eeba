/*
 * Dagger factory for ClientMapper, holding one provider each for the account list mapper, the
 * details mapper and the type mapper. The static create is a plain alias for the constructor. get
 * resolves all three providers and forwards the results to newInstance, which calls the
 * ClientMapper constructor.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.network.AccountDetailsData;
import com.ig.legacy.myaccounts.client.model.network.ClientDetailsData;
import com.ig.legacy.myaccounts.client.model.network.ClientTypeData;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.ClientDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientMapper_Factory implements Factory<ClientMapper> {
  private final Provider<ListMapper<AccountDetailsModel, AccountDetailsData>> accountsMapperProvider;

  private final Provider<Mapper<ClientDetails, ClientDetailsData>> clientDetailsMapperProvider;

  private final Provider<Mapper<ClientType, ClientTypeData>> clientTypeMapperProvider;

  /**
   * Providers are stored without checks, so a null one only fails once get tries to resolve it.
   */
  public ClientMapper_Factory(
      Provider<ListMapper<AccountDetailsModel, AccountDetailsData>> accountsMapperProvider,
      Provider<Mapper<ClientDetails, ClientDetailsData>> clientDetailsMapperProvider,
      Provider<Mapper<ClientType, ClientTypeData>> clientTypeMapperProvider) {
    this.accountsMapperProvider = accountsMapperProvider;
    this.clientDetailsMapperProvider = clientDetailsMapperProvider;
    this.clientTypeMapperProvider = clientTypeMapperProvider;
  }

  @Override
  public ClientMapper get() {
    // Providers are resolved in constructor order (accounts, details, type), and each call builds
    // a new ClientMapper, so this factory keeps no instance.
    return newInstance(accountsMapperProvider.get(), clientDetailsMapperProvider.get(), clientTypeMapperProvider.get());
  }

  public static ClientMapper_Factory create(
      Provider<ListMapper<AccountDetailsModel, AccountDetailsData>> accountsMapperProvider,
      Provider<Mapper<ClientDetails, ClientDetailsData>> clientDetailsMapperProvider,
      Provider<Mapper<ClientType, ClientTypeData>> clientTypeMapperProvider) {
    return new ClientMapper_Factory(accountsMapperProvider, clientDetailsMapperProvider, clientTypeMapperProvider);
  }

  /**
   * Callers that already hold the three mappers can use this directly; the ClientMapper
   * constructor passes each one through Validate.notNull.
   */
  public static ClientMapper newInstance(
      ListMapper<AccountDetailsModel, AccountDetailsData> accountsMapper,
      Mapper<ClientDetails, ClientDetailsData> clientDetailsMapper,
      Mapper<ClientType, ClientTypeData> clientTypeMapper) {
    return new ClientMapper(accountsMapper, clientDetailsMapper, clientTypeMapper);
  }
}
