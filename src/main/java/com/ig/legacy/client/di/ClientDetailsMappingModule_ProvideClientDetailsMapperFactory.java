/*
 * Provider that exposes ClientDetailsMapper under the Mapper<ClientDetails, ClientDetailsData>
 * type. get() takes a mapper from clientDetailsMapperProvider and routes it through the static
 * provideClientDetailsMapper, which calls the module and null-checks the result;
 * DaggerClientDetailsMappingComponent calls that static method directly.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.mapper.ClientDetailsMapper;
import com.ig.legacy.myaccounts.client.model.network.ClientDetailsData;
import com.ig.legacy.myaccounts.model.ClientDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsMappingModule_ProvideClientDetailsMapperFactory implements Factory<Mapper<ClientDetails, ClientDetailsData>> {
  private final ClientDetailsMappingModule module;

  private final Provider<ClientDetailsMapper> clientDetailsMapperProvider;

  public ClientDetailsMappingModule_ProvideClientDetailsMapperFactory(
      ClientDetailsMappingModule module,
      Provider<ClientDetailsMapper> clientDetailsMapperProvider) {
    this.module = module;
    this.clientDetailsMapperProvider = clientDetailsMapperProvider;
  }

  @Override
  public Mapper<ClientDetails, ClientDetailsData> get() {
    // Since the module returns its argument, the result is whatever instance
    // clientDetailsMapperProvider yields on this call.
    return provideClientDetailsMapper(module, clientDetailsMapperProvider.get());
  }

  /**
   * Builds a factory from the module and provider with no further checks.
   */
  public static ClientDetailsMappingModule_ProvideClientDetailsMapperFactory create(
      ClientDetailsMappingModule module,
      Provider<ClientDetailsMapper> clientDetailsMapperProvider) {
    return new ClientDetailsMappingModule_ProvideClientDetailsMapperFactory(module, clientDetailsMapperProvider);
  }

  public static Mapper<ClientDetails, ClientDetailsData> provideClientDetailsMapper(
      ClientDetailsMappingModule instance, ClientDetailsMapper clientDetailsMapper) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideClientDetailsMapper(clientDetailsMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
