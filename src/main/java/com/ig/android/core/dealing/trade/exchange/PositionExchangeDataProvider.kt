/*
 * Supplies, per position, a stream of optional exchange data for converting position amounts into
 * the account currency. A Strategy is picked once at construction from the account's exchange-rate
 * epic and subtype, and every request is delegated to it. Only MTF accounts with an epic get live
 * rates; every other case emits Empty once.
 */
package com.ig.android.core.dealing.trade.exchange

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.commons.rx.RefCountStreamCache
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.math.BigDecimal

class PositionExchangeDataProvider(streamRepository: StreamRepository,
                                   account: Account) {

    /**
     * Chosen once from the account's values at construction and kept for this provider's lifetime.
     */
    private val strategy: Strategy = Strategy.strategyFor(streamRepository, account)

    fun observeExchangeData(positionData: PositionData) =
            strategy.observeExchangeData(positionData)

}

private interface Strategy {

    fun observeExchangeData(positionData: PositionData): Flowable<Optional<ExchangeData>>

    companion object {

        fun strategyFor(streamRepository: StreamRepository, account: Account): Strategy {
            val epic = account.currencyExchangeRateEpic
            return when {
                // The null-epic check comes first, so an MTF account without an epic still gets
                // EmptyStrategy.
                epic == null -> EmptyStrategy
                account.accountSubtype == AccountSubtype.MTF -> AccountCurrencyStrategy(streamRepository, epic, account.currencyIsoCode)
                else -> {
                    EmptyStrategy
                }
            }
        }

    }

}

private object EmptyStrategy : Strategy {

    override fun observeExchangeData(positionData: PositionData): Flowable<Optional<ExchangeData>> = Flowable.just(Empty)

}

private class AccountCurrencyStrategy constructor(private val streamRepository: StreamRepository,
                                                  private val accountCurrencyExchangeRateEpic: String,
                                                  private val accountCurrencyIsoCode: String) : Strategy {

    /**
     * Created on first use and then reused for every position, so repeated calls share one
     * account-rate Flowable rather than calling streamExchangeRate again.
     */
    private val accountCurrencyExchangeRate: Flowable<BigDecimal> by lazy {
        streamRepository.streamExchangeRate(accountCurrencyExchangeRateEpic)
    }

    override fun observeExchangeData(positionData: PositionData): Flowable<Optional<ExchangeData>> =
            if (positionData.currency.code == accountCurrencyIsoCode) {
                Flowable.just(Empty)
            } else {
                // combineLatest emits only after both rate streams have produced a value, then on
                // each update of either. ForeignCurrencyExchanger divides toGbpRate by
                // fromGbpRate, so position rate 1.2 and account rate 0.8 give 1.5, and 30 units
                // become 20 in the account currency.
                Flowable.combineLatest(
                                streamRepository.streamExchangeRate(positionData.exchangeRateEpic),
                                accountCurrencyExchangeRate,
                                BiFunction<BigDecimal, BigDecimal, Optional<ExchangeData>> { positionExchange, accountExchange ->
                                    optionalOf(ExchangeData.GbpBasedExchange(accountCurrencyIsoCode,
                                            toGbpRate = positionExchange,
                                            fromGbpRate = accountExchange))
                                })
                        .switchToMainScheduler()
                        .compose(RefCountStreamCache(Empty as Optional<ExchangeData>))
            }

}
