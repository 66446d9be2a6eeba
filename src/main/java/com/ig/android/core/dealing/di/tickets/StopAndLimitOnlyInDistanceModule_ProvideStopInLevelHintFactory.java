/*
 * Supplies the Flowable<String> for the stop level hint by calling
 * StopAndLimitOnlyInDistanceModule.provideStopInLevelHint. get() forwards the stored module, and a
 * null result throws NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

public final class StopAndLimitOnlyInDistanceModule_ProvideStopInLevelHintFactory implements Factory<Flowable<String>> {
    private final StopAndLimitOnlyInDistanceModule module;

    public StopAndLimitOnlyInDistanceModule_ProvideStopInLevelHintFactory(StopAndLimitOnlyInDistanceModule module) {
        this.module = module;
    }

    public static Flowable<String> provideStopInLevelHint(StopAndLimitOnlyInDistanceModule module) {
        // The module method takes no arguments, so only the module instance is needed.
        return Preconditions.checkNotNull(module.provideStopInLevelHint(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Flowable<String> get() {
        return provideStopInLevelHint(module);
    }
}
