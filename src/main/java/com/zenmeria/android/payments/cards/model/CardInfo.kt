/*
 * Pairs a Card with limits for one direction: deposits carry minimum, maximum and optional trial
 * trading amounts, withdrawals only a minimum.
 */
package com.zenmeria.android.payments.cards.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Subclasses override card so each Parcelize constructor stores it as its own property.
 */
sealed class CardInfo(open val card: Card) {
    @Parcelize
    data class Deposit(
        override val card: Card,
        val minimumAmountDeposit: BigDecimal,
        val maximumAmountDeposit: BigDecimal,
        val trialTradingTotalAllowance: BigDecimal?,
        val trialTradingAvailableToDeposit: BigDecimal?
    ) : CardInfo(card), Parcelable

    @Parcelize
    data class Withdrawal(
        override val card: Card,
        val minimumWithdrawalAmount: BigDecimal
    ) : CardInfo(card), Parcelable
}
