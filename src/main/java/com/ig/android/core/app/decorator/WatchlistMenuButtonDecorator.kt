/*
 * Adds the add-to-watchlist menu fragment to market and dealing container screens. invoke adds an
 * untagged AddToWatchlistMenuFragment built from the activity's epic only for an activity
 * decoratable of one of those two types, when the account type is not Mtf. It skips screens with
 * saved instance state, because the fragment manager restores the earlier fragment and adding
 * another would give two copies.
 */
package com.ig.android.core.app.decorator

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.Decoratable
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.marketdetails.MarketContainerActivity
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistMenuFragment
import javax.inject.Inject

class WatchlistMenuButtonDecorator @Inject constructor(
    private val accountInfoProvider: AccountInfoProvider
) : (Decoratable) -> Unit {

    private fun isEligible(decoratable: Decoratable): Boolean {
        return decoratable is Decoratable.ActivityDecoratable &&
            (decoratable.getActivity() is MarketContainerActivity || decoratable.getActivity() is DealingContainerActivity)
            && accountInfoProvider.accountType != AccountType.Mtf
    }

    override fun invoke(decoratable: Decoratable) {
        if (!isEligible(decoratable)) return
        if (!decoratable.hasSavedInstanceState()) {
            // The cast assumes both eligible activity types implement DealingDataContainer.
            val epic = (decoratable.getActivity() as DealingDataContainer).epic
            decoratable.getFragmentManager().beginTransaction()
                .add(AddToWatchlistMenuFragment.newInstance(epic), null)
                .commit()
        }
    }
}
