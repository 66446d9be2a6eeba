/*
 * Copies a DealingFacadeInit's environment, account and connection settings into gRPC metadata
 * headers, so every call made through the returned stub carries them. Environment and account
 * subtype are converted with toHeader, while the booleans and the swap band use toString. The
 * remaining strings are sent as they are. attachHeaders builds a new Metadata object each time it
 * is called.
 */
package com.ig.mobile.headers

import com.ig.mapping.DealingFacadeInit
import com.ig.mapping.toHeader
import io.grpc.Metadata
import io.grpc.stub.AbstractStub
import io.grpc.stub.MetadataUtils

class DealingFacadeHeaders(private val init: DealingFacadeInit) {

    /**
     * The keys live in the companion object, so they are built once and shared by every instance.
     */
    companion object {
        private val accountIdKey = createKey("ACCOUNT_ID")
        private val accountSubtypeKey = createKey("ACCOUNT_SUBTYPE")
        private val controlledRiskKey = createKey("CONTROLLED_RISK")
        private val currencyExchangeRateEpicKey = createKey("CURRENCY_EXCHANGE_RATE_EPIC")
        private val currencyIsoCodeKey = createKey("CURRENCY_ISO_CODE")
        private val environmentKey = createKey("ENVIRONMENT")
        private val siteIdKey = createKey("SITE_ID")
        private val lsUrlKey = createKey("LS_URL")
        private val demoKey = createKey("DEMO")
        private val swapBandKey = createKey("SWAP_BAND")
    }

    fun <T : AbstractStub<T>> attachHeaders(stub: T): T {
        return MetadataUtils.attachHeaders(stub, Metadata().apply {
            put(environmentKey, init.environment.toHeader())
            put(accountSubtypeKey, init.account.accountSubtype.toHeader())
            put(accountIdKey, init.account.accountId)
            put(controlledRiskKey, init.account.isControlledRisk.toString())
            put(currencyIsoCodeKey, init.account.currencyIsoCode)
            put(siteIdKey, init.account.siteId)
            put(lsUrlKey, init.lightstreamerUrl)
            put(demoKey, init.isDemo.toString())
            put(swapBandKey, init.account.swapBand.toString())
            // The exchange-rate epic is nullable. When it is null, the CURRENCY_EXCHANGE_RATE_EPIC
            // header is left out rather than sent.
            init.account.currencyExchangeRateEpic
                ?.let { put(currencyExchangeRateEpicKey, it) }

        } )
    }

}
