/*
 * Supplies the stop/limit child graph with two things: the deal-direction stream passed in at
 * creation, and the levels calculator chosen for the current account type.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.create.CreatePositionStopsAndLimitsLevels
import com.ig.android.core.dealing.deal.create.ForexCreatePositionStopsAndLimitsLevels
import com.ig.android.core.dealing.deal.create.NonForexCreatePositionStopsAndLimitsLevels
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Provider

/**
 * Factory module to build single dependencies for the [CreatePositionStopLimitComponent].
 */

@Module
class CreatePositionStopLimitModule(private val directionChanges: Observable<DealDirection>) {

    /**
     * Both implementations arrive as Providers, so only the one picked is built. An account type
     * of Forex yields the forex levels; any other type yields the non-forex levels. The account
     * type is read each time this runs, not fixed when the module is made.
     */
    @Provides
    fun provideStopsAndLimitsLevels(forexCreatePositionStopsAndLimitsLevels: Provider<ForexCreatePositionStopsAndLimitsLevels>,
                             nonForexCreatePositionStopsAndLimitsLevels: Provider<NonForexCreatePositionStopsAndLimitsLevels>,
                             accountInfoProvider: DealingAccountInfoProvider): CreatePositionStopsAndLimitsLevels {

        val stopAndLimitsSelection = if (accountInfoProvider.accountType == AccountType.Forex) {
            forexCreatePositionStopsAndLimitsLevels
        } else {
            nonForexCreatePositionStopsAndLimitsLevels
        }
        return stopAndLimitsSelection.get()
    }

    @Provides
    fun provideDirectionChanges(): Observable<DealDirection> = directionChanges
}
