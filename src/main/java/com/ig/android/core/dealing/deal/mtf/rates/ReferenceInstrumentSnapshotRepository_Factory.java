/*
 * Creates ReferenceInstrumentSnapshotRepository objects around a ReferenceInstrumentApi pulled
 * from a provider.
 */
package com.ig.android.core.dealing.deal.mtf.rates;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link ReferenceInstrumentSnapshotRepository}.*/
public final class ReferenceInstrumentSnapshotRepository_Factory implements Factory<ReferenceInstrumentSnapshotRepository> {
  private final Provider<ReferenceInstrumentApi> apiProvider;

  public ReferenceInstrumentSnapshotRepository_Factory(Provider<ReferenceInstrumentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferenceInstrumentSnapshotRepository get() {
    // The API is fetched from its provider on each call, and a new repository wraps it each time.
    return newInstance(apiProvider.get());
  }

  /**
   * Static builder used during graph wiring; the API provider is only stored here.
   */
  public static ReferenceInstrumentSnapshotRepository_Factory create(
      Provider<ReferenceInstrumentApi> apiProvider) {
    return new ReferenceInstrumentSnapshotRepository_Factory(apiProvider);
  }

  /**
   * Direct constructor path that get() also uses.
   */
  public static ReferenceInstrumentSnapshotRepository newInstance(ReferenceInstrumentApi api) {
    return new ReferenceInstrumentSnapshotRepository(api);
  }
}
