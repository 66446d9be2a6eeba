/*
 * Publishes a BidOfferPricePresenter as the PricePresenter the deal button uses, passing the
 * provided presenter through the module's providePricePresenter. get() resolves the presenter and
 * delegates to the static method, which checks the module's result for null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.button.BidOfferPricePresenter;
import com.ig.android.core.dealing.widget.button.PricePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BidOfferPriceDealButtonModule_ProvidePricePresenterFactory implements Factory<PricePresenter> {
    private final BidOfferPriceDealButtonModule module;

    /**
     * Source of the concrete bid/offer presenter, queried on every get().
     */
    private final Provider<BidOfferPricePresenter> presenterProvider;

    public BidOfferPriceDealButtonModule_ProvidePricePresenterFactory(BidOfferPriceDealButtonModule module, Provider<BidOfferPricePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PricePresenter get() {
        return providePricePresenter(module, presenterProvider.get());
    }

    public static PricePresenter providePricePresenter(BidOfferPriceDealButtonModule instance, BidOfferPricePresenter presenter) {
        // If the module returns null, this raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.providePricePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
