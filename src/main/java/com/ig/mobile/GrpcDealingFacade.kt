/*
 * Builds one gRPC channel and one set of decorators at construction and shares them among all the
 * dealers it creates. Each create method wraps a per-session Flowable of stubs with headers in a
 * service adapter and builds a remote dealer on it with its own status provider. The result is
 * returned through the shared dealer decorator. Order and position dealers also hold a remote
 * market dealer built on their own service. Members not overridden here go straight to
 * localDealingFacade through Kotlin class delegation.
 */
package com.ig.mobile

import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.mapping.DealingFacadeInit
import com.ig.mobile.dealers.RemoteMarketDealer
import com.ig.mobile.dealers.RemoteOrderDealer
import com.ig.mobile.dealers.RemotePositionDealer
import com.ig.mobile.dealers.RemoteStatusProvider
import com.ig.mobile.dealers.RemoteTicketFactory
import com.ig.mobile.dealers.RemoteTicketStreamsFactory
import com.ig.mobile.decorators.CacheDecorator
import com.ig.mobile.decorators.DealerDecorator
import com.ig.mobile.decorators.ErrorDecorator
import com.ig.mobile.decorators.LifecycleDecorator
import com.ig.mobile.decorators.ObserveOnDecorator
import com.ig.mobile.decorators.PerformanceDecorator
import com.ig.mobile.decorators.StreamDecoratorProvider
import com.ig.mobile.headers.ClientCredentialsHeaders
import com.ig.mobile.headers.DealHeaders
import com.ig.mobile.headers.DealingFacadeHeaders
import com.ig.mobile.headers.MarketDealerHeaders
import com.ig.mobile.services.MarketDealerServiceStubAdapter
import com.ig.mobile.services.OrderDealerServiceStubAdapter
import com.ig.mobile.services.PerformanceServiceStubAdapter
import com.ig.mobile.services.PositionDealerServiceStubAdapter
import com.ig.mobile.services.decorators.RequestDecoratorProvider
import com.ig.mobile.services.decorators.RetryDecorator
import com.ig.mobile.utils.ConnectivityInteractor
import com.ig.mobile.utils.LoggerHolder
import com.ig.mobile.utils.SelfSignedCertSslSocketFactory
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.AbstractStub
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The dealing facade of remote dealing: market, order and position dealers run on the remote
 * dealer services over one gRPC channel to [serverConfig]; every other dealer comes from the local
 * facade. Each call carries the session's credentials and the account's details as headers, taken
 * afresh from [remoteDealingConfig] whenever the session changes. Dealer streams are delivered on
 * the main thread and only while the application is in the foreground.
 */
class GrpcDealingFacade(
    private val localDealingFacade: DealingFacade,
    serverConfig: ServerConfig,
    private val remoteDealingConfig: Flowable<RemoteDealingConfig>,
    applicationForeground: Observable<Boolean>,
    private val networkConnection: Observable<Boolean>,
    logger: CoreSdkLogger
) : DealingFacade by localDealingFacade {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the logger is set
     * before the channel and decorators below are built.
     */
    init {
        LoggerHolder.coreSdkLogger = logger
    }

    /**
     * A when used as an expression must be exhaustive, so this single Remote branch compiles only
     * while Remote covers every ServerConfig case; a new case needs a branch here. The channel is
     * built once and shared by every stub.
     */
    private val channel: ManagedChannel = when (serverConfig) {
        is ServerConfig.Remote -> OkHttpChannelBuilder.forAddress(serverConfig.host, serverConfig.port)
            .sslSocketFactory(SelfSignedCertSslSocketFactory.createSocketFactory(serverConfig.certificate))
            .build()
    }

    /**
     * Shared by the retry decorator and by every status provider, which reads its connectivity
     * states.
     */
    private val connectivityInteractor = ConnectivityInteractor(channel)
    private val retryDecorator = RetryDecorator(connectivityInteractor)
    /**
     * One provider serves every service adapter, so all requests share the same retry decorator.
     */
    private val requestDecoratorProvider = RequestDecoratorProvider(retryDecorator)
    /**
     * The same instance sits in the stream decorator chain and supplies the errors stream that
     * each status provider reads.
     */
    private val errorDecorator = ErrorDecorator()
    private val ticketFactory = RemoteTicketFactory(RemoteTicketStreamsFactory())

    /**
     * Each config emission yields a new stub on the shared channel; the config itself is not read,
     * so these stubs carry no session headers.
     */
    private val performanceService = PerformanceServiceStubAdapter(
        remoteDealingConfig.map { RxPerformanceServiceGrpc.newStub(channel) },
        requestDecoratorProvider
    )

    /**
     * Shared by all three create methods, so every dealer gets the same chain of five decorators,
     * the last one fed by applicationForeground.
     */
    private val dealerDecorator = DealerDecorator(
        StreamDecoratorProvider(
            PerformanceDecorator(performanceService),
            ObserveOnDecorator(AndroidSchedulers.mainThread()),
            CacheDecorator(),
            errorDecorator,
            LifecycleDecorator(applicationForeground)
        )
    )

    /**
     * A function rather than a property, so each dealer gets its own provider, built from the
     * shared streams above.
     */
    private fun statusProvider() = RemoteStatusProvider(
        networkConnection,
        connectivityInteractor.connectivityStates,
        errorDecorator.errors,
        retryDecorator.retryErrors()
    )

    /** A stub for each session, carrying its credentials and the account's details. */
    private fun <T : AbstractStub<T>> stubs(account: Account, stub: () -> T): Flowable<T> =
        remoteDealingConfig.map { config ->
            val headers = DealingFacadeHeaders(
                DealingFacadeInit(account, config.lightstreamerUrl, config.environment, config.isDemo)
            )
            // The dealer-specific headers are applied inside stub(), then the account and config
            // headers, then the session's tokens. A market dealer's stub, for example, gets the
            // epic, then the account details, then the client and account security tokens. stub()
            // runs again for each config, so every session gets a fresh stub.
            ClientCredentialsHeaders(config.clientSecurityToken, config.accountSecurityToken)
                .attachHeaders(headers.attachHeaders(stub()))
        }

    override fun createMarketDealer(epic: String, account: Account): MarketDealer {
        // Market dealer stubs carry only the epic as a dealer-specific header.
        val service = MarketDealerServiceStubAdapter(
            stubs(account) { MarketDealerHeaders(epic).attachHeaders(RxMarketDealerServiceGrpc.newStub(channel)) },
            requestDecoratorProvider
        )
        return dealerDecorator.decorateMarketDealer(RemoteMarketDealer(service, statusProvider(), ticketFactory))
    }

    override fun createOrderDealer(dealId: String, epic: String, account: Account): OrderDealer {
        val service = OrderDealerServiceStubAdapter(
            stubs(account) {
                // Order stubs carry the deal id as well as the epic.
                DealHeaders(dealId).attachHeaders(
                    MarketDealerHeaders(epic).attachHeaders(RxOrderDealerServiceGrpc.newStub(channel))
                )
            },
            requestDecoratorProvider
        )
        // This market dealer runs on the order service, so its calls carry the deal id header too.
        val marketDealer = RemoteMarketDealer(service, statusProvider(), ticketFactory)
        // Only the outer order dealer goes through the decorator; the market dealer inside it is
        // not decorated separately.
        return dealerDecorator.decorateOrderDealer(RemoteOrderDealer(service, marketDealer, ticketFactory))
    }

    override fun createPositionDealer(dealId: String, epic: String, account: Account): PositionDealer {
        val service = PositionDealerServiceStubAdapter(
            stubs(account) {
                DealHeaders(dealId).attachHeaders(
                    MarketDealerHeaders(epic).attachHeaders(RxPositionDealerServiceGrpc.newStub(channel))
                )
            },
            requestDecoratorProvider
        )
        // As for orders, this market dealer shares the position service and its deal id header.
        val marketDealer = RemoteMarketDealer(service, statusProvider(), ticketFactory)
        // Only the outer position dealer is decorated.
        return dealerDecorator.decoratePositionDealer(RemotePositionDealer(service, marketDealer, ticketFactory))
    }
}
