/*
 * Dagger subcomponent, scoped with HistoryScope and fed by HistoryModule, that injects the members
 * of the four history activities.
 */
package com.ig.android.core.dealing.history.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.dealing.history.presentation.ActivitiesHistoryActivity
import com.ig.android.core.dealing.history.presentation.HistorySelectionActivity
import com.ig.android.core.dealing.history.presentation.TradeHistoryActivity
import com.ig.android.core.dealing.history.presentation.TransactionsHistoryActivity
import dagger.Subcomponent

@HistoryScope
@Subcomponent(modules = [HistoryModule::class])
interface HistoryComponent : ErrorHandlingComponent {
    /**
     * Each method fills the injectable members of one activity type, so each activity must be
     * passed to its own method.
     */
    fun injectTradeHistory(activity: TradeHistoryActivity)
    fun injectHistorySelection(activity: HistorySelectionActivity)
    fun injectTransactionsHistory(activity: TransactionsHistoryActivity)
    fun injectActivitiesHistory(activity: ActivitiesHistoryActivity)
}
