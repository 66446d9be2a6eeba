/*
 * Builds a GrpcDealingFacade that wraps a local DealingFacadeImpl. It gives the gRPC facade server
 * settings, a stream of session credentials, the app's foreground state and the network state. get
 * turns each logged-in session from SessionDetailsProvider into a RemoteDealingConfig and shares
 * the latest one among subscribers. It then builds the local facade and the server config and
 * passes them all to the gRPC facade. The server host comes from a system property when one is
 * set, otherwise from the build type, and the certificate is read from the app's assets.
 */
package com.ig.android.core.app.dealing

import android.content.Context
import com.ig.android.core.app.ApplicationLifecycle
import com.ig.android.core.app.BuildConfig
import com.ig.android.core.base.DealingLogger
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.di.DealingFacadeFactory
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.mobile.GrpcDealingFacade
import com.ig.mobile.RemoteDealingConfig
import com.ig.mobile.ServerConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject

class RemoteDealingFacadeFactory @Inject constructor(
        private val localDealingFacadeFactory: LocalDealingFacadeFactory,
        private val sessionDetailsProvider: SessionDetailsProvider,
        private val environmentPreferences: EnvironmentPreferences,
        private val applicationLifecycle: ApplicationLifecycle,
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val context: Context,
        @DealingLogger private val logger: CoreSdkLogger
) : DealingFacadeFactory {

    /**
     * Each connectivity change maps to true only for CONNECTED, and any other status becomes
     * false.
     */
    private fun networkConnection(): Observable<Boolean> =
            networkConnectionObserver.observeStatusChanges().map { it == ConnectionStatus.CONNECTED }

    private fun buildServerConfig(): ServerConfig.Remote {
        // Only the release build type talks to the production host; every other build type uses
        // the QA host.
        // A run may point remote dealing at another server (host:port) through the setting.
        val server = System.getProperty(REMOTE_DEALING_SERVER_SETTING) ?: if (BuildConfig.BUILD_TYPE == "release") {
            "grpc.trading-service.example"
        } else {
            "grpc-qa.trading-service.example"
        }
        // A new certificate stream is opened on each get call, and AssetManager.open throws
        // IOException if the asset is missing.
        return ServerConfig.Remote(server, context.getAssets().open("remote-dealing-cert.pem"))
    }

    override fun get(): DealingFacade {
        // LATEST keeps only the newest session if a consumer lags. replay(1).refCount() shares one
        // upstream subscription while any subscriber is active and hands late subscribers the last
        // config.
        val remoteDealingConfig = sessionDetailsProvider.loggedInObservable()
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                    // environmentPreferences is read each time a session is emitted, not once when
                    // get is called.
                    RemoteDealingConfig(
                            it.clientSecurityToken,
                            it.accountSecurityToken,
                            it.demoClient,
                            it.lsEndpoint,
                            environmentPreferences.get()
                    )
                }
                .replay(1)
                .refCount()

        // Each get call builds its own local facade, so two gRPC facades never share one.
        val localDealingFacade = localDealingFacadeFactory.get()
        val serverConfig = buildServerConfig()
        val applicationForeground = applicationLifecycle.foregroundObservable
        val networkConnection = networkConnection()

        return GrpcDealingFacade(
                localDealingFacade,
                serverConfig,
                remoteDealingConfig,
                applicationForeground,
                networkConnection,
                logger)
    }

    companion object {
        /**
         * This is read with System.getProperty, so it must be set as a JVM system property, in
         * host:port form according to the comment above.
         */
        const val REMOTE_DEALING_SERVER_SETTING = "app.hosts.grpc"
    }
}
