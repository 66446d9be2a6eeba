/*
 * Obtains a BidOfferLimitStream by passing ClosePositionStreams to the module's
 * provideBidOfferLimitStream. get() resolves the streams object, then the static method asks the
 * module for the limit stream and rejects a null one.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.BidOfferLimitStream;
import com.ig.android.core.dealing.trade.ClosePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideBidOfferLimitStreamFactory implements Factory<BidOfferLimitStream> {
    private final CommonClosePositionTicketModule module;

    /**
     * Provider of the ClosePositionStreams handed to the module, queried on each get().
     */
    private final Provider<ClosePositionStreams> streamsProvider;

    public CommonClosePositionTicketModule_ProvideBidOfferLimitStreamFactory(CommonClosePositionTicketModule module, Provider<ClosePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public BidOfferLimitStream get() {
        return provideBidOfferLimitStream(module, streamsProvider.get());
    }

    public static BidOfferLimitStream provideBidOfferLimitStream(CommonClosePositionTicketModule instance, ClosePositionStreams streams) {
        // If the module returns a null limit stream, this throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideBidOfferLimitStream(streams), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
