/*
 * Sets up stop and limit inputs that accept distances only.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit
import com.ig.android.core.dealing.di.LimitInLevelHint
import com.ig.android.core.dealing.di.StopInLevelHint

import dagger.Module
import dagger.Provides

import io.reactivex.Flowable
import io.reactivex.Observable

@Module
class StopAndLimitOnlyInDistanceModule {

    // Level hints never emit: stop and limit are only entered as distances.
    @StopInLevelHint
    @Provides
    fun provideStopInLevelHint(): Flowable<String> = Flowable.never()

    @LimitInLevelHint
    @Provides
    fun provideLimitInLevelHint(): Flowable<String> = Flowable.never()

    /**
     * Emits DISTANCE once and then completes, so the unit never changes.
     */
    @Provides
    fun provideStopLimitUnitChanges(): Observable<StopLimitUnit> = Observable.just(StopLimitUnit.DISTANCE)
}
