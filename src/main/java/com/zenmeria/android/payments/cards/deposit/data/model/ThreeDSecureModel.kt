package com.zenmeria.android.payments.cards.deposit.data.model

import android.os.Parcelable
import com.ig.android.core.payments.card.deposit.model.DepositResult
import kotlinx.android.parcel.Parcelize

/**
 * The card issuer's 3-D Secure page a card deposit waits on: posted to url with the payment
 * request (pareq), the address the page answers to (termUrl) and the merchant's data.
 */
@Parcelize
data class ThreeDSecureModel(
    val url: String,
    val connector: String,
    val termUrl: String,
    val pareq: String,
    val merchantSpecificData: String
) : Parcelable

fun DepositResult.ThreeDSecure.toThreeDSecureModel() =
    ThreeDSecureModel(url, connector, termUrl, pareq, merchantSpecificData)
