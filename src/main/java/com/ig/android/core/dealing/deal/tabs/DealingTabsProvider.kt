/*
 * Builds the Fragment shown for a dealing tab, and shows an error screen instead when the
 * account's restrictions forbid trading. createTabFragment first checks the restrictions against
 * isTradingTab, then maps the tab to its fragment factory. Three tabs (STOCKBROKING_TRADE,
 * STOCKBROKING_EDIT_ORDER and EDIT_BOOK_COST) go through LegacyScreenWrapperFragment with a
 * LegacyScreenType. The class holds no state, so calls need no order and each call returns a new
 * fragment.
 */
package com.ig.android.core.dealing.deal.tabs

import androidx.fragment.app.Fragment
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorFragmentType
import com.ig.android.core.dealing.DealingRestrictions
import com.ig.android.core.dealing.alerts.presentation.AlertFragment
import com.ig.android.core.dealing.deal.chart.presentation.ChartFragment
import com.ig.android.core.dealing.deal.close.ClosePositionFragment
import com.ig.android.core.dealing.deal.create.CreatePositionFragment
import com.ig.android.core.dealing.deal.create.knockout.CreateKnockoutPositionFragment
import com.ig.android.core.dealing.deal.edit.EditPositionFragment
import com.ig.android.core.dealing.deal.fxticket.FxDealTicketParentFragment
import com.ig.android.core.dealing.deal.fxticket.close.CloseFxPositionFragment
import com.ig.android.core.dealing.deal.marketdetails.MarketDetailsFragment
import com.ig.android.core.dealing.deal.marketdetails.stockbroking.StockbrokingMarketDetailsFragment
import com.ig.android.core.dealing.deal.order.create.CreateOrderFragment
import com.ig.android.core.dealing.deal.order.edit.EditOrderFragment
import com.ig.android.core.dealing.deal.positiondetails.PositionDetailsFragment
import com.ig.android.core.dealing.deal.quickfx.QuickFxParentFragment
import com.ig.android.core.dealing.marketdata.presentation.MarketDataFragment
import com.ig.android.core.dealing.marketinfo.presentation.MarketInfoFragment
import com.ig.android.core.dealing.news.newslist.NewsListFragment
import com.ig.android.core.dealing.signals.FullSignalTabFragment
import javax.inject.Inject

class DealingTabsProvider @Inject constructor() {

    /**
     * The restriction checks run before the tab mapping, and dealingDisabled is checked before
     * pendingRegistration. So CHART with both flags set gets DEALING_RESTRICTED_ERROR, while NEWS
     * with both flags set still gets NewsListFragment because it is not a trading tab.
     */
    fun createTabFragment(dealingTab: DealingTab, dealingRestrictions: DealingRestrictions): Fragment {
        if (dealingRestrictions.dealingDisabled && isTradingTab(dealingTab)) {
            return ErrorFragment.newInstance(ErrorFragmentType.DEALING_RESTRICTED_ERROR)
        }
        if (dealingRestrictions.pendingRegistration && isTradingTab(dealingTab)) {
            return ErrorFragment.newInstance(ErrorFragmentType.IN_REGISTRATION_ERROR)
        }

        // This when has no else branch, so adding a DealingTab constant will not compile until it
        // is mapped here, in isTradingTab and in DealingTabsTitleProvider.getTabTitle.
        return when (dealingTab) {
            DealingTab.CLOSE_POSITION -> ClosePositionFragment.newInstance()
            DealingTab.CREATE_POSITION -> CreatePositionFragment.newInstance()
            DealingTab.QUICK_FX -> QuickFxParentFragment.newInstance()
            DealingTab.CREATE_ORDER -> CreateOrderFragment.newInstance()
            DealingTab.CREATE_FX_TICKET -> FxDealTicketParentFragment.newInstance()
            DealingTab.CLOSE_FX_POSITION -> CloseFxPositionFragment.newInstance()
            DealingTab.EDIT_ORDER -> EditOrderFragment.create()
            DealingTab.CREATE_KNOCKOUT_POSITION -> CreateKnockoutPositionFragment.newInstance()
            DealingTab.CHART -> ChartFragment.newInstance()
            DealingTab.MARKET_DETAILS -> MarketDetailsFragment.newInstance()
            DealingTab.POSITION_DETAILS -> PositionDetailsFragment.newInstance()
            DealingTab.MARKET_INFO -> MarketInfoFragment.newInstance()
            DealingTab.ALERT -> AlertFragment.newInstance()
            DealingTab.NEWS -> NewsListFragment.newInstance()
            DealingTab.MARKET_DATA -> MarketDataFragment.create()
            DealingTab.FULL_SIGNAL -> FullSignalTabFragment.newInstance()
            // The stockbroking trade and edit tabs, and the book-cost tab further down, are
            // wrapped legacy screens chosen by LegacyScreenType rather than native fragments.
            DealingTab.STOCKBROKING_TRADE -> LegacyScreenWrapperFragment.newInstance(LegacyScreenType.LEGACY_STOCKBROKING_TRADE)
            DealingTab.STOCKBROKING_EDIT_ORDER -> LegacyScreenWrapperFragment.newInstance(LegacyScreenType.LEGACY_STOCKBROKING_EDIT)
            DealingTab.STOCKBROKING_MARKET_DETAILS -> StockbrokingMarketDetailsFragment.newInstance()
            DealingTab.EDIT_BOOK_COST -> LegacyScreenWrapperFragment.newInstance(LegacyScreenType.LEGACY_EDIT_BOOK_COST)
            DealingTab.EDIT_POSITION -> EditPositionFragment.newInstance()
        }
    }

    /**
     * Decides which tabs the restriction errors replace. CHART counts as a trading tab, so it is
     * also blocked, while EDIT_BOOK_COST and STOCKBROKING_MARKET_DETAILS stay available. With no
     * else branch, every tab must be classified explicitly.
     */
    private fun isTradingTab(dealingTab: DealingTab): Boolean {
        return when (dealingTab) {
            DealingTab.STOCKBROKING_TRADE,
            DealingTab.STOCKBROKING_EDIT_ORDER,
            DealingTab.CHART,
            DealingTab.CLOSE_POSITION,
            DealingTab.CLOSE_FX_POSITION,
            DealingTab.CREATE_POSITION,
            DealingTab.EDIT_POSITION,
            DealingTab.QUICK_FX,
            DealingTab.CREATE_ORDER,
            DealingTab.EDIT_ORDER,
            DealingTab.CREATE_FX_TICKET,
            DealingTab.CREATE_KNOCKOUT_POSITION -> true

            DealingTab.MARKET_DETAILS,
            DealingTab.POSITION_DETAILS,
            DealingTab.MARKET_INFO,
            DealingTab.ALERT,
            DealingTab.NEWS,
            DealingTab.MARKET_DATA,
            DealingTab.FULL_SIGNAL,
            DealingTab.STOCKBROKING_MARKET_DETAILS,
            DealingTab.EDIT_BOOK_COST -> false
        }
    }
}
