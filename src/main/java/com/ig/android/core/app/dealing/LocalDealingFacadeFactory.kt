/*
 * Builds a new DealingFacadeImpl on each get call from injected service, streaming, JSON,
 * tracking, logging and instruments dependencies, which every facade it creates shares.
 * RemoteDealingFacadeFactory uses it to build the local facade that its gRPC facade wraps.
 * DealingFacadeFactoryProvider returns it directly when remote dealing is not chosen.
 */
package com.ig.android.core.app.dealing

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.DealingLogger
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.DealingFacadeImpl
import com.ig.android.core.dealing.SystemTime
import com.ig.android.core.dealing.di.DealingFacadeFactory
import com.ig.android.core.dealing.tracking.DealingTracker
import com.ig.android.core.instruments.InstrumentsFacade
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import javax.inject.Inject

/**
 * The qualifiers pick which bindings are injected: the session-aware ServiceFactory and the
 * dealing logger.
 */
class LocalDealingFacadeFactory @Inject constructor(@SessionAwareClient private val serviceFactory: ServiceFactory,
                                                     private val rxStreamerClient: RxStreamerClient,
                                                     private val objectMapper: ObjectMapper,
                                                     private val timeProvider: TimeProvider,
                                                     private val dealingTracker: DealingTracker,
                                                     @DealingLogger private val logger: CoreSdkLogger,
                                                     private val instrumentsFacade: InstrumentsFacade) : DealingFacadeFactory {

    override fun get(): DealingFacade {
        return DealingFacadeImpl(serviceFactory,
                rxStreamerClient,
                objectMapper,
                logger,
                dealingTracker,
                object : SystemTime {
                    // Each call to now() asks timeProvider again, so the time is not fixed when
                    // the facade is built, and it is elapsedRealtime rather than wall-clock time.
                    override fun now(): Long {
                        return timeProvider.elapsedRealtime()
                    }
                },
                instrumentsFacade)
    }

}
