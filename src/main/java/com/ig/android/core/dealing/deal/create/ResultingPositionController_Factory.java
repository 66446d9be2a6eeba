/*
 * Builds ResultingPositionController from a Flowable of PositionDetails and a StringResolver.
 * create() wraps both providers, and get() resolves them and forwards them through newInstance to
 * the constructor. The create-position presenter receives a provider for this type rather than an
 * instance, so how many controllers exist depends on how often that provider's get() is called.
 */
package com.ig.android.core.dealing.deal.create;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ResultingPositionController_Factory
        implements Factory<ResultingPositionController> {
    public ResultingPositionController_Factory(Provider<Flowable<? extends PositionDetails>> flowableProvider, Provider<StringResolver> resolverProvider
    ) {
        this.flowableProvider = flowableProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ResultingPositionController newInstance(
            Flowable<? extends PositionDetails> flowable, StringResolver resolver
    ) {
        return new ResultingPositionController(flowable, resolver);
    }

    public static ResultingPositionController_Factory create(
            Provider<Flowable<? extends PositionDetails>> flowableProvider, Provider<StringResolver> resolverProvider) {
        return new ResultingPositionController_Factory(
                flowableProvider, resolverProvider
        );
    }

    @Override
    public ResultingPositionController get() {
        // Both providers are read on each call, so every controller gets its own lookup of the
        // stream and the resolver.
        return newInstance(
                flowableProvider.get(),
                        resolverProvider.get()
        );
    }

    private final Provider<Flowable<? extends PositionDetails>> flowableProvider;

    private final Provider<StringResolver> resolverProvider;
}
