/*
 * Supplies WebViewTrackerImpl instances built from Analytics and LoadTimes, both fetched from the
 * stored providers at each get() call.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewTrackerImpl_Factory implements Factory<WebViewTrackerImpl> {
    private final Provider<Analytics> analyticsProvider;

    /**
     * LoadTimes lives in this same package, so it needs no import.
     */
    private final Provider<LoadTimes> loadTimesProvider;

    public WebViewTrackerImpl_Factory(Provider<Analytics> analyticsProvider,
                                      Provider<LoadTimes> loadTimesProvider) {
        this.analyticsProvider = analyticsProvider;
        this.loadTimesProvider = loadTimesProvider;
    }

    @Override
    public WebViewTrackerImpl get() {
        // Each call creates a new tracker; analytics is passed first and load times second, as the
        // constructor expects.
        return newWebViewTrackerImpl(analyticsProvider.get(), loadTimesProvider.get());
    }

    public static WebViewTrackerImpl newWebViewTrackerImpl(Analytics analytics, LoadTimes loadTimes) {
        return new WebViewTrackerImpl(analytics, loadTimes);
    }

    /**
     * Static convenience that wraps both providers in a new factory.
     */
    public static WebViewTrackerImpl_Factory create(Provider<Analytics> analyticsProvider,
                                                    Provider<LoadTimes> loadTimesProvider) {
        return new WebViewTrackerImpl_Factory(analyticsProvider, loadTimesProvider);
    }
}
