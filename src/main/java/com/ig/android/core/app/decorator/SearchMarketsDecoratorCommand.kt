/*
 * Adds a SearchMarketsMenuFragment, tagged search_markets, to a freshly created BaseActivity. This
 * happens only when search markets are enabled, a session refresh is required and the account type
 * is not Mtf.
 */
package com.ig.android.core.app.decorator

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.Decoratable
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.markets.presentation.screens.SearchMarketsMenuFragment
import javax.inject.Inject

class SearchMarketsDecoratorCommand @Inject constructor(
    private val accountInfoProvider: AccountInfoProvider
) : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { applySearchMarkets(decoratable) }

    fun applySearchMarkets(decoratable: Decoratable) {
        if (shouldShowSearchMarkets(decoratable)) {
            openSearchMarketsMenu(decoratable)
        }
    }

    /**
     * The fragment is added with a tag and no container id, so it is not placed into any view. The
     * commit is scheduled rather than run immediately.
     */
    private fun openSearchMarketsMenu(decoratable: Decoratable) {
        decoratable.getFragmentManager().beginTransaction()
            .add(SearchMarketsMenuFragment(), SEARCH_MARKETS_TAG)
            .commit()
    }

    /**
     * All five conditions must hold. For example, a restored BaseActivity with both flags true
     * still returns false, as does any fragment decoratable. The activity is fetched before the
     * type check, so getActivity is also called for fragment decoratables.
     */
    private fun shouldShowSearchMarkets(decoratable: Decoratable): Boolean {
        val activity = decoratable.getActivity()
        return (decoratable is Decoratable.ActivityDecoratable) &&
            activity is BaseActivity &&
            !decoratable.hasSavedInstanceState() &&
            activity.searchMarketsEnabled && activity.refreshSessionRequired &&
            accountInfoProvider.accountType != AccountType.Mtf
    }
}

private const val SEARCH_MARKETS_TAG = "search_markets"
