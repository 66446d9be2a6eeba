/*
 * Binds PricePresenter to BidOfferPricePresenter, so deal buttons in any component that includes
 * this module receive the bid/offer implementation.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.widget.button.BidOfferPricePresenter
import com.ig.android.core.dealing.widget.button.PricePresenter
import dagger.Module
import dagger.Provides

@Module
class BidOfferPriceDealButtonModule {

    @Provides
    fun providePricePresenter(bidOfferPricePresenter: BidOfferPricePresenter): PricePresenter =
            bidOfferPricePresenter
}
