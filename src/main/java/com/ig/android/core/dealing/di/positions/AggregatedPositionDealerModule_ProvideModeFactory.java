/*
 * Supplies the Mode from AggregatedPositionDealerModule.provideMode, which takes no inputs, so the
 * factory holds only the module and get() delegates straight to the static method.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AggregatedPositionDealerModule_ProvideModeFactory implements Factory<Mode> {
    private final AggregatedPositionDealerModule module;

    public AggregatedPositionDealerModule_ProvideModeFactory(AggregatedPositionDealerModule module) {
        this.module = module;
    }

    public static AggregatedPositionDealerModule_ProvideModeFactory create(AggregatedPositionDealerModule module) {
        return new AggregatedPositionDealerModule_ProvideModeFactory(module);
    }

    /**
     * Returns the module's Mode as is, and throws a NullPointerException with the given message if
     * the module returns null.
     */
    public static Mode provideMode(AggregatedPositionDealerModule instance) {
        Mode mode = instance.provideMode();
        Preconditions.checkNotNull(mode, "Cannot return null from a non-@Nullable @Provides method");
        return mode;
    }

    @Override public Mode get() {
        return provideMode(module);
    }
}
