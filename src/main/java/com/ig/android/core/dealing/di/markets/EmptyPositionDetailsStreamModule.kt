/*
 * Supplies a position-details stream that completes at once with no items, so components using
 * this module receive no position details.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.PositionDetails
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable

@Module
class EmptyPositionDetailsStreamModule {

    @Provides
    fun providePositionDetails(): Flowable<out PositionDetails> = Flowable.empty()

}
