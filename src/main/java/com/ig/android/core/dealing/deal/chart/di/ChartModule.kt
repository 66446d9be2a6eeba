/*
 * Provides the application-scoped chart pieces: a chart provider that reads data through a stream
 * facade, the facade itself wrapping the streaming client and a subscription mapper, and the
 * charts REST interface. Each binding is created once per application scope and then shared by
 * every class that injects it, so the provider and facade see the same streaming client and
 * mapper.
 */
package com.ig.android.core.dealing.deal.chart.di

import android.app.Application
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.ChartLogger
import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.chart.ChartProvider
import com.ig.android.core.chart.streaming.ForwardSubscriptionMapper
import com.ig.android.core.chart.streaming.StreamFacade
import com.ig.android.core.chart.streaming.SubscriptionMapper
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.deal.chart.ChartTracker
import com.ig.android.core.dealing.deal.chart.gateway.ChartsApi
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import dagger.Module
import dagger.Provides

@Module
open class ChartModule {

    @Provides
    @ApplicationScope
    fun provideChartProvider(
            context: Application,
            streamFacade: StreamFacade,
            chartsTracker: ChartTracker,
            @ChartLogger logger: CoreSdkLogger,
    ): ChartProvider = ChartProvider(context, streamFacade, chartsTracker, logger)

    @Provides
    @ApplicationScope
    fun provideStreamFacade(
            subscriptionMapper: SubscriptionMapper,
            rxStreamerClient: RxStreamerClient,
    ): StreamFacade = StreamFacade(rxStreamerClient, subscriptionMapper)

    @Provides
    @ApplicationScope
    fun provideMapper(): SubscriptionMapper = ForwardSubscriptionMapper()

    /**
     * Open so a subclass module can supply a different ChartsApi; the service is created from the
     * ServiceFactory bound under SessionUnawareClient.
     */
    @Provides
    @ApplicationScope
    open fun provideChartsApi(@SessionUnawareClient serviceFactory: ServiceFactory): ChartsApi =
        serviceFactory.createService(ChartsApi::class.java)
}
