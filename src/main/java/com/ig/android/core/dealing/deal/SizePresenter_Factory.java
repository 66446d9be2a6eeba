/*
 * Builds SizePresenter objects from four dependencies: market dealer streams, a string resolver,
 * deal preference storage and a size boundary stream. get() resolves each Provider once per call,
 * in that order. It passes the results to newInstance, which calls the constructor with the same
 * ordering.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.SizeBoundaryStream;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizePresenter_Factory implements Factory<SizePresenter> {
    private final Provider<MarketDealerStreams> streamsProvider;

    private final Provider<StringResolver> resolverProvider;

    private final Provider<DealPreferencesStorage> storageProvider;

    /**
     * Distinct from streamsProvider above: this one yields a SizeBoundaryStream, the fourth
     * constructor argument.
     */
    private final Provider<SizeBoundaryStream> streamProvider;

    public SizePresenter_Factory(Provider<MarketDealerStreams> streamsProvider, Provider<StringResolver> resolverProvider, Provider<DealPreferencesStorage> storageProvider, Provider<SizeBoundaryStream> streamProvider) {
        this.streamsProvider = streamsProvider;
        this.resolverProvider = resolverProvider;
        this.storageProvider = storageProvider;
        this.streamProvider = streamProvider;
    }

    @Override
    public SizePresenter get() {
        return newInstance(streamsProvider.get(), resolverProvider.get(), storageProvider.get(), streamProvider.get());
    }

    /**
     * Parameter order must match the constructor; swapping the two stream arguments fails to
     * compile because their types differ.
     */
    public static SizePresenter newInstance(MarketDealerStreams streams, StringResolver resolver, DealPreferencesStorage storage, SizeBoundaryStream stream) {
        return new SizePresenter(streams, resolver, storage, stream);
    }

}
