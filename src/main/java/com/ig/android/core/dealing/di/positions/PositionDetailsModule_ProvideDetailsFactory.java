/*
 * Supplies a Flowable<Unit> by taking a position-details Flowable from its provider and passing it
 * to the module's provideDetails method. Both get() and the static provideDetails go through the
 * same null check, so the static form can be called directly with a stream already in hand.
 */
package com.ig.android.core.dealing.di.positions;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import kotlin.Unit;

public final class PositionDetailsModule_ProvideDetailsFactory implements Factory<Flowable<Unit>> {
    private final PositionDetailsModule module;

    private final Provider<Flowable<? extends PositionDetails>> flowableProvider;

    public PositionDetailsModule_ProvideDetailsFactory(PositionDetailsModule module, Provider<Flowable<? extends PositionDetails>> flowableProvider) {
        this.module = module;
        this.flowableProvider = flowableProvider;
    }

    @Override
    public Flowable<Unit> get() {
        // The provider is asked again on every get(); this factory stores nothing between calls.
        return provideDetails(module, flowableProvider.get());
    }

    public static Flowable<Unit> provideDetails(PositionDetailsModule instance, Flowable<? extends PositionDetails> flowable) {
        return Preconditions.checkNotNull(
                instance.provideDetails(flowable), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
