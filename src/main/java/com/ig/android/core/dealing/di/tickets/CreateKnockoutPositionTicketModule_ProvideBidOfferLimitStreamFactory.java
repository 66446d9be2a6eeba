/*
 * Supplies a BidOfferLimitStream by giving the KnockoutCreatePositionStreams from its provider to
 * the module's provideBidOfferLimitStream. Each get() fetches the streams object again, calls the
 * module and checks the result for null before returning it.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.trade.BidOfferLimitStream;
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideBidOfferLimitStreamFactory implements Factory<BidOfferLimitStream> {
    private final CreateKnockoutPositionTicketModule module;
    private final Provider<KnockoutCreatePositionStreams> streamsProvider;

    public CreateKnockoutPositionTicketModule_ProvideBidOfferLimitStreamFactory(CreateKnockoutPositionTicketModule module, Provider<KnockoutCreatePositionStreams> streamsProvider) {
        this.module = module;
        this.streamsProvider = streamsProvider;
    }

    @Override
    public BidOfferLimitStream get() {
        return provideBidOfferLimitStream(this.module, this.streamsProvider.get());
    }

    /**
     * Static, so a caller that already has a module and a streams object gets the same
     * null-checked result without building a factory.
     */
    public static BidOfferLimitStream provideBidOfferLimitStream(CreateKnockoutPositionTicketModule instance, KnockoutCreatePositionStreams streams) {
        // Throws NullPointerException with the given message if the module returns null.
        return Preconditions.checkNotNull(instance.provideBidOfferLimitStream(streams), "Cannot return null from a non-@Nullable @Provides method");
    }
}
