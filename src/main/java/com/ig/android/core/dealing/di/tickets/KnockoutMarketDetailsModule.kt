/*
 * Makes any request for PricePresenter in a graph that includes this module resolve to
 * KnockoutUnderlyingPricePresenter.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.widget.button.KnockoutUnderlyingPricePresenter
import com.ig.android.core.dealing.widget.button.PricePresenter

import dagger.Module
import dagger.Provides

@Module
class KnockoutMarketDetailsModule {

	@Provides fun providePricePresenter(knockoutUnderlyingPricePresenter: KnockoutUnderlyingPricePresenter): PricePresenter = knockoutUnderlyingPricePresenter
}
