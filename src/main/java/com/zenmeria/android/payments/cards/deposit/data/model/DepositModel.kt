/*
 * A card deposit as the client entered it travels between screens as a Parcelable.
 * toCardDepositModel converts it into the core CardDepositModel, grouping the minimum and maximum
 * into DepositLimits and the optional trial-trading values into a TrialTradingDepositLimit.
 */
package com.zenmeria.android.payments.cards.deposit.data.model

import android.os.Parcelable
import com.ig.android.core.payments.card.deposit.model.CardDepositModel
import com.ig.android.core.payments.card.deposit.model.DepositLimits
import com.ig.android.core.payments.card.deposit.model.TrialTradingDepositLimit
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * A card deposit as the client entered it, with the limits of the card it goes on.
 */
@Parcelize
data class DepositModel(
    val amount: BigDecimal,
    val securityCode: String,
    val cardId: String,
    val currencyIsoCode: String,
    val minimumAmount: BigDecimal,
    val maximumAmount: BigDecimal,
    val trialTradingTotalAllowance: BigDecimal?,
    val trialTradingAvailableToDeposit: BigDecimal?
) : Parcelable

/**
 * securityCode becomes cvv2. The trial limit is built only when both trial values are non-null;
 * for example, an allowance of 500 with no available amount gives a null limit.
 */
fun DepositModel.toCardDepositModel() = CardDepositModel(
    cardId = cardId,
    amount = amount,
    cvv2 = securityCode,
    currencyCode = currencyIsoCode,
    depositLimits = DepositLimits(minimumAmount, maximumAmount),
    trialTradingDepositLimit = if (trialTradingTotalAllowance != null && trialTradingAvailableToDeposit != null) {
        TrialTradingDepositLimit(trialTradingTotalAllowance, trialTradingAvailableToDeposit)
    } else null
)
