/*
 * Supplies an Observable<StopLimitUnit> of unit changes by calling
 * StopAndLimitOnlyInDistanceModule.provideStopLimitUnitChanges. get() passes the stored module to
 * the static method, which also serves direct callers.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class StopAndLimitOnlyInDistanceModule_ProvideStopLimitUnitChangesFactory implements Factory<Observable<StopLimitUnit>> {
    private final StopAndLimitOnlyInDistanceModule module;

    public StopAndLimitOnlyInDistanceModule_ProvideStopLimitUnitChangesFactory(
            StopAndLimitOnlyInDistanceModule module) {

        this.module = module;
    }

    public static Observable<StopLimitUnit> provideStopLimitUnitChanges(StopAndLimitOnlyInDistanceModule module) {
        // If the module returns null, this throws a NullPointerException with the fixed message,
        // so subscribers always get a non-null Observable.
        return Preconditions.checkNotNull(module.provideStopLimitUnitChanges(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<StopLimitUnit> get() {
        return provideStopLimitUnitChanges(module);
    }

}
