/*
 * Wires the Lightstreamer streaming clients into Dagger. An application-scoped
 * AppStreamerClientProvider is bound as StreamerClientProvider and wrapped by RxStreamerClient. It
 * pulls StreamerClient instances on demand from an unscoped factory. Every client built that way
 * shares the app-wide error listener, timeout scheduler and runnable tracker.
 */
package com.ig.android.core.app.di

import com.ig.android.core.app.interactor.AppStreamerClientProvider
import com.ig.android.core.app.interactor.LightstreamerEndpointProvider
import com.ig.android.core.app.interactor.NoOpStreamerClient
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.LightstreamerLogger
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.lightstreamer.ErrorListener
import com.ig.lightstreamer.LStreamerClient
import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.connectiondetails.TimeOut
import com.ig.lightstreamer.tracker.RunnableTracker
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import timber.log.Timber

@Module
class LightstreamerModule {

    /**
     * Binds the scoped AppStreamerClientProvider to its interface, so RxStreamerClient and direct
     * users share the same instance.
     */
    @Provides
    @ApplicationScope
    fun provideStreamerClientProvider(streamerClientProvider: AppStreamerClientProvider): StreamerClientProvider =
        streamerClientProvider

    @Provides
    @ApplicationScope
    fun provideRxStreamerClient(provider: StreamerClientProvider): RxStreamerClient =
        RxStreamerClient(provider)

    /**
     * A Provider is injected instead of a StreamerClient, so each get() builds a fresh client
     * through the unscoped provideStreamerClient.
     */
    @Provides
    @ApplicationScope
    fun provideAppStreamerClientProvider(
        streamerClientProvider: Provider<StreamerClient>,
        lightstreamerEndpointProvider: LightstreamerEndpointProvider,
        sessionDetailsProvider: SessionDetailsProvider,
        noOpStreamerClient: NoOpStreamerClient
    ): AppStreamerClientProvider = AppStreamerClientProvider(
        streamerClientProvider,
        lightstreamerEndpointProvider,
        noOpStreamerClient,
        sessionDetailsProvider
    )

    @Provides
    @ApplicationScope
    fun provideErrorListener(): ErrorListener = LoggingErrorListener

    /**
     * No scope, so every request yields a new LStreamerClient with a 10-second (10000 ms) timeout.
     */
    @Provides
    fun provideStreamerClient(
        errorListener: ErrorListener,
        @LightstreamerLogger logger: CoreSdkLogger,
        timeoutScheduler: ScheduledExecutorService,
        runnableTracker: RunnableTracker
    ): StreamerClient =
        LStreamerClient.Builder(errorListener, timeoutScheduler, runnableTracker)
            .setLogger(logger)
            .setTimeOut(TimeOut(10000, TimeUnit.MILLISECONDS))
            .build()

    @Provides
    @ApplicationScope
    fun provideRunnableTracker(): RunnableTracker = RunnableTracker()

    /**
     * A single thread runs the timeout scheduling for every client built above.
     */
    @Provides
    @ApplicationScope
    fun provideTimeoutScheduler(): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /**
     * Stateless, so one object serves all clients; a null message is logged as "null".
     */
    private object LoggingErrorListener : ErrorListener {
        override fun onError(error: String?) {
            Timber.e("Error has occurred $error")
        }
    }
}
