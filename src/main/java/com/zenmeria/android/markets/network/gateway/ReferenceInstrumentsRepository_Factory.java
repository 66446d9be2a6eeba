/*
 * Builds ReferenceInstrumentsRepository objects from a single ReferenceInstrumentsApi provider.
 */
package com.zenmeria.android.markets.network.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceInstrumentsRepository_Factory
    implements Factory<ReferenceInstrumentsRepository> {
  private final Provider<ReferenceInstrumentsApi> referenceInstrumentsApiProvider;

  public ReferenceInstrumentsRepository_Factory(
      Provider<ReferenceInstrumentsApi> referenceInstrumentsApiProvider) {
    this.referenceInstrumentsApiProvider = referenceInstrumentsApiProvider;
  }

  @Override
  public ReferenceInstrumentsRepository get() {
    // The API is fetched from its provider on each call and a new repository is created. Repeated
    // calls give distinct repositories even if the provider returns the same API.
    return newInstance(referenceInstrumentsApiProvider.get());
  }

  public static ReferenceInstrumentsRepository_Factory create(
      Provider<ReferenceInstrumentsApi> referenceInstrumentsApiProvider) {
    return new ReferenceInstrumentsRepository_Factory(referenceInstrumentsApiProvider);
  }

  /**
   * Does the same construction without a provider, for callers that already hold the API.
   */
  public static ReferenceInstrumentsRepository newInstance(
      ReferenceInstrumentsApi referenceInstrumentsApi) {
    return new ReferenceInstrumentsRepository(referenceInstrumentsApi);
  }
}
