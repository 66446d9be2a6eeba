/*
 * Supplies the Flowable<String> for the limit level hint by calling
 * StopAndLimitOnlyInDistanceModule.provideLimitInLevelHint. get() forwards the stored module, and
 * a null result throws NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

public final class StopAndLimitOnlyInDistanceModule_ProvideLimitInLevelHintFactory implements Factory<Flowable<String>> {
    private final StopAndLimitOnlyInDistanceModule module;

    public StopAndLimitOnlyInDistanceModule_ProvideLimitInLevelHintFactory(StopAndLimitOnlyInDistanceModule module) {
        this.module = module;
    }

    public static Flowable<String> provideLimitInLevelHint(StopAndLimitOnlyInDistanceModule module) {
        // The module method takes no arguments, so this factory has no other dependencies to
        // resolve.
        return Preconditions.checkNotNull(module.provideLimitInLevelHint(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Flowable<String> get() {
        return provideLimitInLevelHint(module);
    }
}
