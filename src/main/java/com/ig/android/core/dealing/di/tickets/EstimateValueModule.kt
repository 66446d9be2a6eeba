/*
 * Derives estimate visibility from the stop/limit unit stream: each DISTANCE emits true, and any
 * other unit, such as LEVEL, emits false.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit
import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit.DISTANCE

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
class EstimateValueModule {
	@Provides fun provideEstimateValueVisible(units: Observable<StopLimitUnit>): Observable<Boolean> = units.map { it == DISTANCE }
}
