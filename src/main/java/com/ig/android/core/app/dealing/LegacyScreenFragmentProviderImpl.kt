/*
 * Implements LegacyScreenFragmentProvider by returning fragments from the legacy stockbroking UI,
 * each built by that fragment's newInstance with the arguments passed straight through. Every call
 * creates a new fragment, and nothing is cached.
 */
package com.ig.android.core.app.dealing

import androidx.fragment.app.Fragment
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.tabs.LegacyScreenFragmentProvider
import com.ig.legacy.android.ui.tab.stockbroking.EditBookCostFragment
import com.ig.legacy.android.ui.tab.stockbroking.EditStockbrokingOrderFragment
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingDealTicketFragment
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingTouchPricesFragment
import javax.inject.Inject

class LegacyScreenFragmentProviderImpl @Inject constructor() : LegacyScreenFragmentProvider {

    override fun createFragment(epic: String): Fragment {
        return StockbrokingTouchPricesFragment.newInstance(epic)
    }

    override fun createDealFragment(epic: String, direction: DealDirection): Fragment {
        return StockbrokingDealTicketFragment.newInstance(epic, direction)
    }

    /**
     * dmaInteractable is forwarded unchanged to the edit order fragment.
     */
    override fun createEditFragment(epic: String, dealId: String, dmaInteractable: Boolean): Fragment {
        return EditStockbrokingOrderFragment.newInstance(epic, dealId, dmaInteractable)
    }

    /**
     * For the same epic, this returns the book cost editing screen, while createFragment returns
     * the touch prices screen.
     */
    override fun createScreenFragment(epic: String): Fragment {
        return EditBookCostFragment.newInstance(epic)
    }
}
