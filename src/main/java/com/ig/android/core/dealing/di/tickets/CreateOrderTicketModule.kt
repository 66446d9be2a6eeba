/*
 * Binds the create-order ticket's label providers and value streams to the interfaces its views
 * request.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.dealing.deal.stoplimit.CreateOrderLimitLabelProvider
import com.ig.android.core.dealing.deal.stoplimit.CreateOrderStopLabelProvider
import com.ig.android.core.dealing.deal.stoplimit.LimitLabelProvider
import com.ig.android.core.dealing.deal.stoplimit.StopLabelProvider
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.NotionalValueStream
import com.ig.android.core.dealing.trade.ValuePerPipStream
import dagger.Provides

/**
 * Factory module to build single dependencies for the [CreateOrderTicketComponent].
 */
@Module
class CreateOrderTicketModule {

    /**
     * Returning the argument makes LimitLabelProvider and StopLabelProvider requests resolve to
     * the create-order implementations.
     */
    @Provides
    fun provideLimitLabelProvider(provider: CreateOrderLimitLabelProvider): LimitLabelProvider = provider

    @Provides
    fun provideStopLabelProvider(provider: CreateOrderStopLabelProvider): StopLabelProvider = provider

    /**
     * One CreateOrderStreams binding, which comes from outside this module, backs both
     * NotionalValueStream and ValuePerPipStream, so it must implement both interfaces.
     */
    @Provides
    fun provideNotionalValueStreams(streams: CreateOrderStreams): NotionalValueStream = streams

    @Provides
    fun providePerPipStreams(streams: CreateOrderStreams): ValuePerPipStream = streams
}
