/*
 * Chooses the deal screen decorator from the injected `Mode`, so only signal screens get
 * signal-specific decoration.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.EmptyDealScreenDecorator
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.widget.signal.SignalsScreenDecorator
import dagger.Module
import dagger.Provides

/**
 * Module that provides dependencies for signal info popups
 */
@Module
internal class SignalInfoModule {

    @Provides
    fun provideDealScreenDecorator(
        signalDealScreenDecorator: SignalsScreenDecorator,
        mode: Mode
    ): DealScreenDecorator {
        // Only `Mode.Market.Signal` gets the signal decorator. Every other mode, including other
        // `Market` subtypes, gets `EmptyDealScreenDecorator`.
        return if (mode is Mode.Market.Signal) signalDealScreenDecorator else EmptyDealScreenDecorator
    }
}
