/*
 * Builds InspirationsRepository objects for injection: get asks the stored provider for an
 * InspirationsApi on each call and passes it to newInstance, which runs the constructor. Every
 * call to get therefore returns a new repository.
 */
package com.ig.android.core.dealing.inspirations.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationsRepository_Factory implements Factory<InspirationsRepository> {
  private final Provider<InspirationsApi> apiProvider;

  public InspirationsRepository_Factory(Provider<InspirationsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InspirationsRepository get() {
    return newInstance(apiProvider.get());
  }

  public static InspirationsRepository_Factory create(Provider<InspirationsApi> apiProvider) {
    return new InspirationsRepository_Factory(apiProvider);
  }

  public static InspirationsRepository newInstance(InspirationsApi api) {
    return new InspirationsRepository(api);
  }
}
