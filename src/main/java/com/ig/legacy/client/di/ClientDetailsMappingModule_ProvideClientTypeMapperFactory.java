/*
 * Provider that exposes ClientTypeMapper as Mapper<ClientType, ClientTypeData>. get() draws a
 * mapper from its provider and passes it with the module to the static provideClientTypeMapper,
 * which calls the module method and rejects null.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.endpoint.dealingrest.authentication.login.ClientType;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.myaccounts.client.model.mapper.ClientTypeMapper;
import com.ig.legacy.myaccounts.client.model.network.ClientTypeData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsMappingModule_ProvideClientTypeMapperFactory implements Factory<Mapper<ClientType, ClientTypeData>> {
  private final ClientDetailsMappingModule module;

  private final Provider<ClientTypeMapper> clientTypeMapperProvider;

  public ClientDetailsMappingModule_ProvideClientTypeMapperFactory(
      ClientDetailsMappingModule module,
      Provider<ClientTypeMapper> clientTypeMapperProvider) {
    this.module = module;
    this.clientTypeMapperProvider = clientTypeMapperProvider;
  }

  @Override
  public Mapper<ClientType, ClientTypeData> get() {
    // The module returns the argument unchanged, so caching, if any, is decided by
    // clientTypeMapperProvider, not here.
    return provideClientTypeMapper(module, clientTypeMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ClientDetailsMappingModule_ProvideClientTypeMapperFactory create(
      ClientDetailsMappingModule module, Provider<ClientTypeMapper> clientTypeMapperProvider) {
    return new ClientDetailsMappingModule_ProvideClientTypeMapperFactory(module, clientTypeMapperProvider);
  }

  public static Mapper<ClientType, ClientTypeData> provideClientTypeMapper(
      ClientDetailsMappingModule instance, ClientTypeMapper clientTypeMapper) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.provideClientTypeMapper(clientTypeMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
