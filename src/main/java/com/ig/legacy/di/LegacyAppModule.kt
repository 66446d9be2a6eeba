package com.ig.legacy.di

import android.app.Application
import android.content.pm.PackageManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.core.android.commons.logger.AndroidSdkLogger
import com.ig.legacy.CallbackScheduler
import com.ig.legacy.android.framework.invoker.InteractorOutputThreadFactory
import com.ig.legacy.android.framework.invoker.InteractorPriorityBlockingQueue
import com.ig.legacy.android.framework.invoker.LogExceptionHandler
import com.ig.legacy.android.framework.invoker.PrioritizableInteractorInvoker
import com.ig.legacy.android.framework.invoker.PrioritizableThreadPoolExecutor
import com.ig.legacy.android.ui.uithread.HandlerUiThreadRunner
import com.ig.legacy.di.scope.LegacyApplicationScope
import com.ig.legacy.economiccalendar.econ.network.EconomicCalendarApi
import com.ig.legacy.interactors.InteractorInvoker
import com.ig.legacy.network.JacksonErrorParser
import com.ig.legacy.network.ResponseErrorParser
import com.ig.legacy.network.errorhandler.GlobalErrors
import com.ig.legacy.properties.AndroidPropertyManager
import com.ig.legacy.properties.PropertyManager
import com.ig.legacy.utils.android.DelayedScheduler
import com.ig.legacy.utils.android.HandlerDelayedScheduler
import com.ig.legacy.utils.core.concurrent.CompositeFutureTerminator
import com.ig.legacy.utils.core.logs.Log
import com.ig.legacy.utils.core.logs.TimberLog
import dagger.Module
import dagger.Provides
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

@Module
class LegacyAppModule {

    @Provides
    fun providePackageManager(app: Application): PackageManager = app.packageManager

    @Provides
    @LegacyApplicationScope
    fun provideEconomicCalendarApi(@SessionUnawareClient retrofitServiceFactory: ServiceFactory): EconomicCalendarApi =
        retrofitServiceFactory.createService(EconomicCalendarApi::class.java)

    @Provides
    @LegacyApplicationScope
    fun provideInteractorInvoker(
        executorService: ExecutorService,
        uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
        callbackScheduler: CallbackScheduler
    ): InteractorInvoker {
        // Results are delivered through the callback scheduler, and uncaught failures go to the
        // shared handler.
        return PrioritizableInteractorInvoker(executorService, uncaughtExceptionHandler, callbackScheduler)
    }

    @Provides
    @LegacyApplicationScope
    fun provideResponseErrorParser(objectMapper: ObjectMapper): ResponseErrorParser<GlobalErrors> {
        // Error bodies that cannot be mapped to a GlobalErrors value resolve to UNKNOWN_ERROR.
        return JacksonErrorParser(objectMapper, GlobalErrors::class.java, GlobalErrors.UNKNOWN_ERROR)
    }

    @Provides
    @LegacyApplicationScope
    fun providePropertyManager(implementation: AndroidPropertyManager): PropertyManager = implementation

    @Provides
    @LegacyApplicationScope
    fun provideDelayedScheduler(handlerDelayedScheduler: HandlerDelayedScheduler): DelayedScheduler = handlerDelayedScheduler

    @Provides
    @LegacyApplicationScope
    fun provideCompositeFutureTerminator(): CompositeFutureTerminator = CompositeFutureTerminator()

    @Provides
    @LegacyApplicationScope
    fun provideExecutorService(blockingQueue: BlockingQueue<Runnable>, threadFactory: ThreadFactory): ExecutorService {
        // Core and maximum are both 10, so the pool stays at ten threads and extra work waits in
        // the queue. The 5-second keep-alive only applies if core threads are allowed to time out.
        return PrioritizableThreadPoolExecutor(10, 10, 5, TimeUnit.SECONDS, blockingQueue, threadFactory)
    }

    @Provides
    @LegacyApplicationScope
    fun provideCoreSdkLogger(): CoreSdkLogger = AndroidSdkLogger()

    @Provides
    @LegacyApplicationScope
    fun provideBlockingQueue(): BlockingQueue<Runnable> = InteractorPriorityBlockingQueue(100)

    @Provides
    @LegacyApplicationScope
    fun provideCallbackScheduler(): CallbackScheduler = HandlerUiThreadRunner()

    @Provides
    @LegacyApplicationScope
    fun provideUncaughtExceptionHandler(): Thread.UncaughtExceptionHandler = LogExceptionHandler()

    @Provides
    @LegacyApplicationScope
    fun providedFactory(): ThreadFactory = InteractorOutputThreadFactory()

    companion object {
        // Runs when the module class is first loaded, so Log is backed by Timber before any
        // provider logs.
        init {
            Log.setInstance(TimberLog())
        }
    }
}
