/*
 * Supplies the trade Direction for the aggregated quick-close ticket from the module alone, with
 * no other dependencies; get() calls the static provideDirection, which throws
 * NullPointerException if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.markets.data.Direction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AggregatedQuickClosePositionModule_ProvideDirectionFactory implements Factory<Direction> {
    private final AggregatedQuickClosePositionModule module;

    public AggregatedQuickClosePositionModule_ProvideDirectionFactory(AggregatedQuickClosePositionModule module) {
        this.module = module;
    }

    @Override
    public Direction get() {
        return provideDirection(module);
    }

    public static Direction provideDirection(AggregatedQuickClosePositionModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDirection(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
