/*
 * Supplies a FeatureFlagsPersistentStorage to Dagger. get() resolves a Context from its provider
 * and passes it to the storage constructor. newInstance does the same from a Context already in
 * hand.
 */
package com.ig.android.core.app.featureflags;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsPersistentStorage_Factory implements Factory<FeatureFlagsPersistentStorage> {

    private final Provider<Context> contextProvider;

    public FeatureFlagsPersistentStorage_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override public FeatureFlagsPersistentStorage get() {
        // A new storage object is built on each call, using whatever Context the provider gives.
        return newInstance(contextProvider.get());
    }

    public static FeatureFlagsPersistentStorage newInstance(Context context) {
        return new FeatureFlagsPersistentStorage(context);
    }

    public static FeatureFlagsPersistentStorage_Factory create(
            Provider<Context> contextProvider) {
        return new FeatureFlagsPersistentStorage_Factory(contextProvider);
    }
}
