/*
 * Creates NonForexCreatePositionStopsAndLimitsLevels, which needs no dependencies. One factory
 * object serves every caller, while get() still returns a new instance each time.
 */
package com.ig.android.core.dealing.deal.create;

import dagger.internal.Factory;

public final class NonForexCreatePositionStopsAndLimitsLevels_Factory
        implements Factory<NonForexCreatePositionStopsAndLimitsLevels> {
    @Override
    public NonForexCreatePositionStopsAndLimitsLevels get() {
        return newInstance();
    }

    public static NonForexCreatePositionStopsAndLimitsLevels_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NonForexCreatePositionStopsAndLimitsLevels newInstance() {
        return new NonForexCreatePositionStopsAndLimitsLevels();
    }

    /**
     * The holder class is initialised only on the first getInstance() call. JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static final class InstanceHolder {
        private static final NonForexCreatePositionStopsAndLimitsLevels_Factory
                INSTANCE = new NonForexCreatePositionStopsAndLimitsLevels_Factory();
    }
}
