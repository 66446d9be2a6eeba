/*
 * Derives the BidOfferLimitStream for the create-position ticket. get() takes
 * CreatePositionStreams from its provider and passes them to
 * CommonCreatePositionTicketModule.provideBidOfferLimitStream. Both get() and the static method
 * reach the module through the same null-checked call.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.BidOfferLimitStream;
import com.ig.android.core.dealing.trade.CreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideBidOfferLimitStreamFactory implements Factory<BidOfferLimitStream> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<CreatePositionStreams> streamsProvider;

    public CommonCreatePositionTicketModule_ProvideBidOfferLimitStreamFactory(CommonCreatePositionTicketModule module,
                                                                              Provider<CreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public BidOfferLimitStream get() {
        // Streams are fetched on every get(), so whether calls share one CreatePositionStreams is
        // set by the provider's scoping.
        return provideBidOfferLimitStream(module, streamsProvider.get());
    }

    public static BidOfferLimitStream provideBidOfferLimitStream(CommonCreatePositionTicketModule instance,
                                                                 CreatePositionStreams streams) {
        // A null from the module is rejected with NullPointerException and this message, so
        // consumers of BidOfferLimitStream never see null.
        return Preconditions.checkNotNull(instance.provideBidOfferLimitStream(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
