/*
 * Supplies a FeatureFlagsService to Dagger from four dependencies. These are the session details,
 * the feature-flags API, the persistent storage and the debug storage. get() resolves all four and
 * passes them to newInstance, which calls the constructor. create() and the constructor only store
 * the providers, so nothing is resolved or built until get() runs.
 */
package com.ig.android.core.app.featureflags;

import com.ig.core.session.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsService_Factory implements Factory<FeatureFlagsService> {
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<FeatureFlagsApi> featureFlagsApiProvider;

  private final Provider<FeatureFlagsPersistentStorage> persistentStorageProvider;

  private final Provider<FeatureFlagsDebugStorage> debugStorageProvider;

  public FeatureFlagsService_Factory(Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<FeatureFlagsApi> featureFlagsApiProvider,
      Provider<FeatureFlagsPersistentStorage> persistentStorageProvider,
      Provider<FeatureFlagsDebugStorage> debugStorageProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.featureFlagsApiProvider = featureFlagsApiProvider;
    this.persistentStorageProvider = persistentStorageProvider;
    this.debugStorageProvider = debugStorageProvider;
  }

  @Override
  public FeatureFlagsService get() {
    // The four providers are resolved in constructor-argument order on each call, so every get()
    // returns a new FeatureFlagsService. Any shared storage comes from how the storage providers
    // are bound.
    return newInstance(sessionDetailsProvider.get(), featureFlagsApiProvider.get(), persistentStorageProvider.get(), debugStorageProvider.get());
  }

  public static FeatureFlagsService_Factory create(
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<FeatureFlagsApi> featureFlagsApiProvider,
      Provider<FeatureFlagsPersistentStorage> persistentStorageProvider,
      Provider<FeatureFlagsDebugStorage> debugStorageProvider) {
    // Parameter order matches the constructor. Swapping the two storage providers would still
    // compile only if their types matched, and here they differ.
    return new FeatureFlagsService_Factory(sessionDetailsProvider, featureFlagsApiProvider, persistentStorageProvider, debugStorageProvider);
  }

  public static FeatureFlagsService newInstance(SessionDetailsProvider sessionDetailsProvider,
      FeatureFlagsApi featureFlagsApi, FeatureFlagsPersistentStorage persistentStorage,
      FeatureFlagsDebugStorage debugStorage) {
    // A direct constructor call, so the result is never null and needs no check.
    return new FeatureFlagsService(sessionDetailsProvider, featureFlagsApi, persistentStorage, debugStorage);
  }
}
