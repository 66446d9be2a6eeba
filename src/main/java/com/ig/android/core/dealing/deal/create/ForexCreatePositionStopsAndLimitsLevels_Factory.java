/*
 * Builds ForexCreatePositionStopsAndLimitsLevels from a single Flowable of PositionDetails.
 * create() wraps the provider, and get() resolves it and passes the stream to the constructor
 * through newInstance.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ForexCreatePositionStopsAndLimitsLevels_Factory
        implements Factory<ForexCreatePositionStopsAndLimitsLevels> {
    public ForexCreatePositionStopsAndLimitsLevels_Factory(Provider<Flowable<? extends PositionDetails>> flowableProvider) {
        this.flowableProvider = flowableProvider;
    }

    public static ForexCreatePositionStopsAndLimitsLevels newInstance(
            Flowable<? extends PositionDetails> flowable
    ) {
        return new ForexCreatePositionStopsAndLimitsLevels(flowable);
    }

    public static ForexCreatePositionStopsAndLimitsLevels_Factory create(
            Provider<Flowable<? extends PositionDetails>> flowableProvider) {
        return new ForexCreatePositionStopsAndLimitsLevels_Factory(
                flowableProvider
        );
    }

    @Override
    public ForexCreatePositionStopsAndLimitsLevels get() {
        // The stream is fetched from the provider on every call. Two instances share one stream
        // only if the provider returns the same one.
        return newInstance(
                flowableProvider.get());
    }

    private final Provider<Flowable<? extends PositionDetails>> flowableProvider;
}
