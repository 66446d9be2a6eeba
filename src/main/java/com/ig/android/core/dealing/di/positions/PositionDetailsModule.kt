/*
 * Provides a Flowable<Unit> that emits once for each position details emission and drops the
 * value, so consumers learn only that new details arrived.
 */
package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.data.PositionDetails
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable

@Module
class PositionDetailsModule {

    @Provides
    fun provideDetails(positionDetails: Flowable<out PositionDetails>): Flowable<Unit> =
        positionDetails.map(PositionDetailsUnitMapper.instance)
}
