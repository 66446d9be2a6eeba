/*
 * Dagger factory that supplies the PackageManager: each get() takes an Application from its
 * provider and passes it, with the module, to the static providePackageManager. That method calls
 * the module and throws a NullPointerException with the message shown if the module returns null.
 */
package com.ig.legacy.di;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyAppModule_ProvidePackageManagerFactory implements
        Factory<PackageManager> {
    private final LegacyAppModule module;

    private final Provider<Application> applicationProvider;

    public LegacyAppModule_ProvidePackageManagerFactory(
            LegacyAppModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PackageManager get() {
        // The Application is requested from the provider on every get(), so this factory keeps no
        // instance of its own.
        return providePackageManager(module, applicationProvider.get());
    }

    /**
     * This method proxies the call to {@code module.providePackageManager(application)}.
     */
    public static PackageManager providePackageManager(LegacyAppModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.providePackageManager(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
