/*
 * Supplies the Mode returned by PositionAwarePositionDealerModule.provideMode. That method needs
 * no inputs, so the factory stores just the module and get() calls straight through.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PositionAwarePositionDealerModule_ProvideModeFactory implements Factory<Mode> {
    private final PositionAwarePositionDealerModule module;

    public PositionAwarePositionDealerModule_ProvideModeFactory(PositionAwarePositionDealerModule module) {
        this.module = module;
    }

    public static PositionAwarePositionDealerModule_ProvideModeFactory create(PositionAwarePositionDealerModule module) {
        return new PositionAwarePositionDealerModule_ProvideModeFactory(module);
    }

    /**
     * Returns the module's Mode as given, and throws a NullPointerException with the message below
     * if the module returns null.
     */
    public static Mode provideMode(PositionAwarePositionDealerModule instance) {
        Mode mode = instance.provideMode();
        Preconditions.checkNotNull(mode, "Cannot return null from a non-@Nullable @Provides method");
        return mode;
    }

    @Override public Mode get() {
        return provideMode(module);
    }
}
