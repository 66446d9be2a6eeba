/*
 * Builds the confirmation strategy for an account by pairing one shared REST strategy with a
 * Lightstreamer strategy made from the account id and a filter. The two are combined so that the
 * first valid confirmation wins. Only the filter differs: MTF accounts use MtfReportTypeFilter,
 * and every other subtype uses DealReferenceFilter.
 */
package com.ig.android.core.dealing.trade.confirmation.strategy

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.trade.confirmation.V2ConfirmationSubscription
import com.ig.android.core.dealing.trade.confirmation.V2RestConfirmation
import com.ig.android.core.dealing.utils.provider.ApiProvider
import com.ig.android.core.lightstreamer.rx.RxStreamerClient

class ConfirmationStrategyFactory internal constructor(apiProvider: ApiProvider, rxStreamerClient: RxStreamerClient, objectMapper: ObjectMapper) {

    /**
     * The REST client, streaming subscription and REST strategy are created once and reused by
     * every strategy this factory returns. Only the Lightstreamer strategy is new per call.
     */
    private val restConfirmation = V2RestConfirmation(apiProvider.dealConfirmationApi)
    private val subscription = V2ConfirmationSubscription(rxStreamerClient, objectMapper)
    private val restStrategy = RestConfirmationStrategy(restConfirmation)

    private fun mtfStrategy(accountId: String) = lightstreamerStrategy(accountId, MtfReportTypeFilter())
        .run {
            CompositeConfirmationStrategy(
                listOf(
                    restStrategy,
                    this
                )
            )
        }

    private fun dealReferenceStrategy(accountId: String) = lightstreamerStrategy(accountId, DealReferenceFilter())
        .run {
            CompositeConfirmationStrategy(
                listOf(
                    restStrategy,
                    this
                )
            )
        }

    private fun lightstreamerStrategy(accountId: String, dealReferenceFilter: ConfirmationFilter) =
        LighstreamerConfirmationStrategy(subscription, accountId, dealReferenceFilter)

    /**
     * Any subtype other than MTF falls into the deal reference branch.
     */
    fun strategyFor(account: Account): ConfirmationStrategy {
        return when (account.accountSubtype) {
            AccountSubtype.MTF -> mtfStrategy(account.accountId)
            else -> dealReferenceStrategy(account.accountId)
        }
    }

}
