/*
 * Turns card withdrawal API responses into domain values. Result strings become
 * CardWithdrawalResult cases, and card responses become a WithdrawalCard whose number and expiry
 * are cut from one display string by two regular expressions.
 */
package com.ig.android.core.payments.card.withdrawal.mapper

import com.ig.android.core.payments.card.details.model.CardType
import com.ig.android.core.payments.card.details.model.PaymentCard
import com.ig.android.core.payments.card.withdrawal.model.CardWithdrawalResult
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalCard
import com.ig.android.core.payments.card.withdrawal.model.WithdrawalLimits
import com.ig.android.core.payments.card.withdrawal.model.api.ApiCardWithdrawalResponse
import com.ig.android.core.payments.card.withdrawal.model.api.ApiWithdrawalPaymentCardResponse

class CardWithdrawalMapper {
    /**
     * Matching is exact and case-sensitive, so any other spelling of the two listed strings falls
     * through to Failure, and RequireManualVerification is never produced here.
     */
    fun toResult(response: ApiCardWithdrawalResponse): CardWithdrawalResult =
        when (response.result) {
            "SUCCESS" -> CardWithdrawalResult.Success.Completed
            "EMAILED_TO_CLIENT_SERVICES" -> CardWithdrawalResult.Success.Processing
            else -> {
                CardWithdrawalResult.Failure(response.result)
            }
        }

    fun toWithdrawalCard(withdrawalCardResponse: ApiWithdrawalPaymentCardResponse): WithdrawalCard {
        return WithdrawalCard(
            PaymentCard(
                cardId = withdrawalCardResponse.cardId,
                cardType = CardType.fromString(withdrawalCardResponse.cardType),
                presentationNumber = extractNumber(withdrawalCardResponse.displayValue),
                expiryDate = extractExpiry(withdrawalCardResponse.displayValue),
                currencyCode = withdrawalCardResponse.isoCurrencyCode
            ),
            WithdrawalLimits(withdrawalCardResponse.minimumWithdrawalAmount)
        )
    }

    /**
     * The digits need a space on both sides, and the greedy leading .* makes the last such run
     * win. For example, "Visa 4242 (EXP. 12/25)" gives "4242", while "Visa 4242" with nothing
     * after it gives an empty string.
     */
    private fun extractNumber(displayValue: String): String {
        return DIGITS_PATTERN.find(displayValue)
            ?.groupValues
            ?.lastOrNull() ?: ""
    }

    /**
     * Captures everything between "(EXP. " and the last closing parenthesis, so "Visa 4242 (EXP.
     * 12/25)" gives "12/25"; a value without that suffix gives an empty string.
     */
    private fun extractExpiry(displayValue: String): String {
        return EXPIRY_PATTERN.find(displayValue)
            ?.groupValues
            ?.lastOrNull() ?: ""
    }

    companion object {
        // The display value holds the card number, optionally followed by "(EXP. <expiry>)"
        private val DIGITS_PATTERN = Regex(".* (\\d+) .*")
        private val EXPIRY_PATTERN = Regex(".* \\d+ \\(EXP\\. (.*)\\)")
    }
}
