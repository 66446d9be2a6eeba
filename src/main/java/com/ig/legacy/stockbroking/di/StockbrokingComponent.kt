/*
 * Declares the activity-scoped Dagger subcomponent for stockbroking screens, built from
 * StockbrokingModule and LoaderBasedFeatureModule. Views, fragments and dialogs call the matching
 * inject overload to receive their fields. StockbrokingComponentHolder obtains the instance, so
 * scoped bindings are shared by all targets within one activity.
 */
package com.ig.legacy.stockbroking.di

import dagger.Subcomponent
import com.ig.legacy.android.dialog.EditBookCostDialogFragment
import com.ig.legacy.android.ui.tab.stockbroking.EditBookCostFragment
import com.ig.legacy.android.ui.tab.stockbroking.EditStockbrokingOrderFragment
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingConfirmView
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingCreateConfirmDialogFragment
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingDealTicketFragment
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingEditConfirmDialogFragment
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingSummaryView
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingTouchPricesFragment
import com.ig.legacy.android.view.ChargesApplyTextView
import com.ig.legacy.android.view.StockbrokingOrderBookRow
import com.ig.legacy.di.LoaderBasedFeatureModule
import com.ig.legacy.di.scope.LegacyActivityScope

@LegacyActivityScope
@Subcomponent(modules = [StockbrokingModule::class, LoaderBasedFeatureModule::class])
interface StockbrokingComponent {

    /**
     * Dagger member injection follows the argument's static type, so each concrete class needs its
     * own overload; a subclass passed through a supertype overload gets only the supertype's
     * fields injected.
     */
    fun inject(target: StockbrokingConfirmView)
    fun inject(target: EditBookCostFragment)
    fun inject(target: StockbrokingOrderBookRow)
    fun inject(target: StockbrokingEditConfirmDialogFragment)
    fun inject(target: StockbrokingCreateConfirmDialogFragment)
    fun inject(target: StockbrokingSummaryView)
    fun inject(target: StockbrokingDealTicketFragment)
    fun inject(target: EditBookCostDialogFragment)
    fun inject(target: StockbrokingTouchPricesFragment)
    fun inject(target: EditStockbrokingOrderFragment)
    fun inject(target: ChargesApplyTextView)
}
