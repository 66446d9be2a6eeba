/*
 * Builds a PendingRequirementsRepository from an API and a mapper, each pulled from its provider
 * at the moment get() is called. It calls the repository's constructor directly instead of going
 * through a module method, so there is no null check, and every get() returns a new repository.
 */
package com.zenmeria.onboarding.pendingrequirements.gateway;

import com.zenmeria.onboarding.pendingrequirements.mapper.PendingRequirementsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementsRepository_Factory implements Factory<PendingRequirementsRepository> {
  private final Provider<PendingRequirementsApi> apiProvider;

  private final Provider<PendingRequirementsMapper> mapperProvider;

  public PendingRequirementsRepository_Factory(Provider<PendingRequirementsApi> apiProvider,
      Provider<PendingRequirementsMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PendingRequirementsRepository get() {
    // The API provider is read before the mapper provider, matching the constructor's argument
    // order.
    return newPendingRequirementsRepository(apiProvider.get(), mapperProvider.get());
  }

  public static PendingRequirementsRepository_Factory create(Provider<PendingRequirementsApi> apiProvider,
      Provider<PendingRequirementsMapper> mapperProvider) {
    return new PendingRequirementsRepository_Factory(apiProvider, mapperProvider);
  }

  public static PendingRequirementsRepository newPendingRequirementsRepository(
      PendingRequirementsApi api, PendingRequirementsMapper mapper) {
    return new PendingRequirementsRepository(api, mapper);
  }
}
