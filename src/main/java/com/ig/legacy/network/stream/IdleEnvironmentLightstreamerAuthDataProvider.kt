/*
 * Builds Lightstreamer login data by zipping the cached client with the stored tokens, so one
 * result comes only after both have emitted; the environment in the tokens chooses the host.
 */
package com.ig.legacy.network.stream

import com.ig.legacy.clientsecurity.tokens.model.TokensStore
import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor
import com.ig.legacy.myaccounts.action.IdleMyAccountsGateway
import com.ig.legacy.myaccounts.client.model.Client
import com.ig.legacy.network.stream.model.LightstreamerAuthData
import com.ig.legacy.properties.Environment
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class IdleEnvironmentLightstreamerAuthDataProvider @Inject constructor(
    private val idleMyAccountsGateway: IdleMyAccountsGateway,
    private val tokensStoreInteractor: TokensStoreInteractor,
    private val lsHosts: LegacyLightstreamerHosts
) : LightstreamerAuthDataProvider {

  /**
   * Maps the tokens' environment to its configured host; any value not listed throws
   * IllegalStateException.
   */
  private fun lightstreamerHostFor(environment: Environment) = when (environment) {
    Environment.PROD -> lsHosts.legacyLightstreamerProd
    Environment.DEMO -> lsHosts.legacyLightstreamerDemo
    Environment.UAT -> lsHosts.legacyLightstreamerUat
    Environment.TEST -> lsHosts.legacyLightstreamerTest
    Environment.MOCK -> lsHosts.legacyLightstreamerMock
    else -> throw IllegalStateException("Not supported environment: $environment")
  }

  override fun getAuthData(): Observable<LightstreamerAuthData> {
    return idleMyAccountsGateway.getCachedClient()
      .zipWith(tokensStoreInteractor.getTokensStore(),
          BiFunction<Client, TokensStore, LightstreamerAuthData> { client, tokensStore ->
            LightstreamerAuthData(
              lightstreamerHostFor(tokensStore.environment),
              client.clientDetails.defaultAccountId,
              tokensStore.cst
            )
          })
      .toObservable()
  }
}
