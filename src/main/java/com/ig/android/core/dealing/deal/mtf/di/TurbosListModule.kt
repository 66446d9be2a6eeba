/*
 * Supplies the direction it was built with and the reference epic string, the latter qualified as
 * @ReferenceEpic.
 */
package com.ig.android.core.dealing.deal.mtf.di

import com.ig.android.core.dealing.data.TurbosDirection
import dagger.Module
import dagger.Provides

@Module
class TurbosListModule(private val direction: TurbosDirection,
                       private val referenceEpic: String) {

    /**
     * Without the qualifier, this String binding would clash with any other unqualified String in
     * the graph.
     */
    @ReferenceEpic
    @Provides
    fun provideReferenceEpic(): String {
        return referenceEpic
    }

    @Provides
    fun provideTurbosDirection(): TurbosDirection {
        return direction
    }
}
