/*
 * Supplies a NewtSetup to Dagger that may be null. get() resolves the Application, OkHttpClient
 * and NewtEnabledProvider and passes them to TrackingModule.provideNewtSetup. Unlike the other
 * tracker factories here, the static method returns the module's result without a null check. Both
 * get() and provideNewtSetup are marked @Nullable, so code that receives this binding must handle
 * null.
 */
package com.ig.android.core.app.di;

import android.app.Application;

import com.ig.android.core.analytics.trackers.newt.NewtSetup;
import com.ig.android.core.app.tracking.NewtEnabledProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.Nullable;

public final class TrackingModule_ProvideNewtSetupFactory implements Factory<NewtSetup> {
    private final TrackingModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<NewtEnabledProvider> newtEnabledProviderProvider;

    public TrackingModule_ProvideNewtSetupFactory(TrackingModule module,
            Provider<Application> applicationProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<NewtEnabledProvider> newtEnabledProviderProvider) {
        this.module = module;

        this.applicationProvider = applicationProvider;

        this.okHttpClientProvider = okHttpClientProvider;

        this.newtEnabledProviderProvider = newtEnabledProviderProvider;
    }

    @Override @Nullable public NewtSetup get() {
        // All three providers are resolved before the module is called, even when the setup it
        // returns is null.
        return provideNewtSetup(module, applicationProvider.get(), okHttpClientProvider.get(), newtEnabledProviderProvider.get());
    }

    @Nullable public static NewtSetup provideNewtSetup(TrackingModule instance,
            Application application, OkHttpClient okHttpClient,
            NewtEnabledProvider newtEnabledProvider) {
        // There is no Preconditions check here, because returning null is allowed for this
        // binding.
        return instance.provideNewtSetup(application, okHttpClient, newtEnabledProvider);
    }

    public static TrackingModule_ProvideNewtSetupFactory create(TrackingModule module,
            Provider<Application> applicationProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<NewtEnabledProvider> newtEnabledProviderProvider) {
        return new TrackingModule_ProvideNewtSetupFactory(module, applicationProvider, okHttpClientProvider, newtEnabledProviderProvider);
    }
}
