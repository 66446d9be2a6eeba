/*
 * Supplies an Observable<DealDirection> of direction changes by calling
 * StopLimitModule.provideDirectionChanges. get() forwards the stored module to the static method,
 * which throws NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.data.DealDirection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class StopLimitModule_ProvideDirectionChangesFactory implements Factory<Observable<DealDirection>> {
    private final StopLimitModule module;

    public StopLimitModule_ProvideDirectionChangesFactory(StopLimitModule module) {
        this.module = module;
    }

    public static Observable<DealDirection> provideDirectionChanges(StopLimitModule module) {
        // The module method takes no dependencies, so no Provider fields are held.
        return Preconditions.checkNotNull(module.provideDirectionChanges(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<DealDirection> get() {
        return provideDirectionChanges(module);
    }
}
