/*
 * Supplies a SwrveSetup to Dagger. get() obtains a NotificationsChannel from its provider and
 * passes it to TrackingModule.provideSwrveSetup, and the static helper turns a null result into an
 * exception.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.analytics.trackers.swrve.SwrveSetup;
import com.zenmeria.android.notifications.NotificationsChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideSwrveSetupFactory implements Factory<SwrveSetup> {
    private final TrackingModule module;

    private final Provider<NotificationsChannel> notificationsChannelProvider;

    public TrackingModule_ProvideSwrveSetupFactory(TrackingModule module,
            Provider<NotificationsChannel> notificationsChannelProvider) {
        this.module = module;

        this.notificationsChannelProvider = notificationsChannelProvider;
    }

    @Override public SwrveSetup get() {
        // The NotificationsChannel is requested on every call. Any reuse comes from how that
        // provider is bound, not from this factory.
        return provideSwrveSetup(module, notificationsChannelProvider.get());
    }

    public static SwrveSetup provideSwrveSetup(TrackingModule instance,
            NotificationsChannel notificationsChannel) {
        SwrveSetup swrveSetup = instance.provideSwrveSetup(notificationsChannel);
        // A null from the module raises a NullPointerException with this message, so injected
        // SwrveSetup values are never null.
        return Preconditions.checkNotNull(swrveSetup, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TrackingModule_ProvideSwrveSetupFactory create(TrackingModule module,
            Provider<NotificationsChannel> notificationsChannelProvider) {
        // Only stores the module and provider, the same as the constructor.
        return new TrackingModule_ProvideSwrveSetupFactory(module, notificationsChannelProvider);
    }
}
