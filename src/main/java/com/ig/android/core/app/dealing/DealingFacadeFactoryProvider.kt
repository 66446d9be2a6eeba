/*
 * Chooses, on each call to selectFactory, between the remote and the local dealing facade factory.
 * The choice rests on an A/B test flag, a development preference, the current environment and
 * whether the logged-in account is a demo one. Factories come through injected Providers, so only
 * the chosen one is obtained. A demo account on the PROD environment with the flag on is sent back
 * to the local factory, and a warning is reported.
 */
package com.ig.android.core.app.dealing

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.base.EnvironmentProvider
import com.ig.android.core.base.Expensive
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.dealing.DealingDevelopmentPreferences
import com.ig.android.core.dealing.di.DealingFacadeFactory
import com.ig.android.core.session.interactor.SessionDetailsProvider
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Decides which [DealingFacadeFactory] to use, depending on the A/B testing flag and user preference
 */
class DealingFacadeFactoryProvider @Inject constructor(
    private val remoteDealingFactory: Provider<RemoteDealingFacadeFactory>,
    private val localDealingFactory: Provider<LocalDealingFacadeFactory>,
    private val swrveAbTesting: Expensive<SwrveAbTesting>,
    private val developmentPreferences: DealingDevelopmentPreferences,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val environmentProvider: EnvironmentProvider,
    private val analytics: Analytics
) {

    fun selectFactory(): DealingFacadeFactory {
        // If the A/B test service throws IllegalStateException, the flag counts as off, so remote
        // dealing then depends only on the preview preference.
        val grpcDealingEnabled = try {
            swrveAbTesting.get()
                .getAbTestBoolean("GRPC-DEALING", "enabled", false)
        } catch (e: IllegalStateException) {
            // ignore
            false
        }
        val resultingPositionPreviewEnabled =
            developmentPreferences.isResultingPositionPreviewEnabled

        val isProd = environmentProvider.get() == Environment.PROD
        // isLive is true only when the account snapshot's demoClient flag is false.
        val isLive = !sessionDetailsProvider.requireAccountSnapshot().demoClient

        // make sure we never enable remote dealing on a prod account
        if (!isLive && isProd && grpcDealingEnabled) {
            // This guard runs before the preview preference is considered, so a demo account on
            // PROD with the flag on gets the local factory even when preview is enabled. The
            // exception is built only for the analytics event and the log, and is never thrown.
            val e = IllegalStateException("Not a crash, but got the remote dealing enabled on a PROD account. " +
                    "Fallback to a local dealing")
            analytics.trackAppDynamicsEvent(AppDynamicsEvent.ErrorEvent(e, AppDynamicsEvent.Severity.WARNING))
            Timber.w(e)
            return localDealingFactory.get()
        }

        // Either switch alone picks remote: preview on with the flag off gives remote, and both
        // off gives local.
        return if (resultingPositionPreviewEnabled || grpcDealingEnabled)
            remoteDealingFactory.get()
        else
            localDealingFactory.get()
    }
}
