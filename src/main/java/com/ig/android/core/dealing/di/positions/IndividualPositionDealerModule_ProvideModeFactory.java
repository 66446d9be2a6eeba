/*
 * Supplies the Mode chosen by IndividualPositionDealerModule.provideMode. The module method takes
 * no arguments, so only the module is stored and get() forwards to the static method.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndividualPositionDealerModule_ProvideModeFactory implements Factory<Mode> {
    private final IndividualPositionDealerModule module;

    public IndividualPositionDealerModule_ProvideModeFactory(IndividualPositionDealerModule module) {
        this.module = module;
    }

    public static IndividualPositionDealerModule_ProvideModeFactory create(IndividualPositionDealerModule module) {
        return new IndividualPositionDealerModule_ProvideModeFactory(module);
    }

    /**
     * Hands back the module's Mode unchanged, and throws a NullPointerException with the given
     * message when it is null.
     */
    public static Mode provideMode(IndividualPositionDealerModule instance) {
        Mode mode = instance.provideMode();
        Preconditions.checkNotNull(mode, "Cannot return null from a non-@Nullable @Provides method");
        return mode;
    }

    @Override public Mode get() {
        return provideMode(module);
    }
}
