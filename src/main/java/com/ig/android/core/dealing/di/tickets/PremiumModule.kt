/*
 * Passes a deal direction stream, supplied when the module is built, into the graph.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.data.DealDirection

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
class PremiumModule(private val directionChanges: Observable<DealDirection>) {

    @Provides
    fun provideDirectionChanges(): Observable<DealDirection> = directionChanges
}
