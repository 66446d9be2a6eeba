// Stand-in for the remote (gRPC) dealing library, of which no version is served: only the members
// the app calls. No remote dealing server exists on this machine, so the facade deals through the
// local facade it is given; the server, login, foreground and network inputs are kept, not used.
package com.ig.mobile

import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.DealingFacade
import io.reactivex.Flowable
import io.reactivex.Observable

class GrpcDealingFacade(
    localDealingFacade: DealingFacade,
    val serverConfig: ServerConfig,
    val remoteDealingConfig: Flowable<RemoteDealingConfig>,
    val applicationForeground: Observable<Boolean>,
    val networkConnection: Observable<Boolean>,
    val logger: CoreSdkLogger
) : DealingFacade by localDealingFacade
