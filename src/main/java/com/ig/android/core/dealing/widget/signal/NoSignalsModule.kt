/*
 * Binds a DealScreenDecorator that adds nothing, for builds where the deal screen shows no signal
 * info.
 */
package com.ig.android.core.dealing.widget.signal

import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.EmptyDealScreenDecorator
import dagger.Module
import dagger.Provides

@Module
class NoSignalsModule {

    @Provides
    fun provideDealScreenDecorator(): DealScreenDecorator = EmptyDealScreenDecorator
}
