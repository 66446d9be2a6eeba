/*
 * Exposes a BehaviorSubject supplied at construction, typed as a plain Observable of FX order
 * types, and new subscribers first receive its latest value.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.fxticket.FxOrderType

import dagger.Module
import dagger.Provides

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@Module
class FxDealTicketParentComponentModule(private val fxOrderTypeChanges: BehaviorSubject<FxOrderType>) {

	@Provides fun provideOrderTypeChanges(): Observable<FxOrderType> = fxOrderTypeChanges
}
