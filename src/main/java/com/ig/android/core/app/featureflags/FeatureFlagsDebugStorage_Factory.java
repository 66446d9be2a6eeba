/*
 * Supplies a FeatureFlagsDebugStorage to Dagger. get() resolves SharedPreferences from its
 * provider and passes it to the storage constructor. newInstance builds one directly from a
 * SharedPreferences already in hand.
 */
package com.ig.android.core.app.featureflags;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsDebugStorage_Factory implements Factory<FeatureFlagsDebugStorage> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public FeatureFlagsDebugStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override public FeatureFlagsDebugStorage get() {
        // A new storage object is created per call. Any shared state lives in the
        // SharedPreferences instance the provider returns.
        return newInstance(sharedPreferencesProvider.get());
    }

    public static FeatureFlagsDebugStorage newInstance(SharedPreferences sharedPreferences) {
        return new FeatureFlagsDebugStorage(sharedPreferences);
    }

    public static FeatureFlagsDebugStorage_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new FeatureFlagsDebugStorage_Factory(sharedPreferencesProvider);
    }
}
