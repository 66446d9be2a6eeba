/*
 * Converts the deserialized funds-sources response into the domain FundsSourcesResult.
 * mapFundsSources is the only public entry point and delegates to private helpers, each reading
 * its own part of the response. Card mapping runs through extension functions on
 * ApiDepositPaymentCardResponse, and the response-level client is passed into every card. The
 * class keeps no state, so one instance can map any number of responses.
 */
package com.ig.android.core.payments.fundssources

import com.ig.android.core.payments.bankaccount.deposit.model.BankAccountDepositResult
import com.ig.android.core.payments.card.deposit.model.DepositCard
import com.ig.android.core.payments.card.deposit.model.DepositLimits
import com.ig.android.core.payments.card.deposit.model.TrialTradingDepositLimit
import com.ig.android.core.payments.card.deposit.model.api.ApiAvailableCurrency
import com.ig.android.core.payments.card.deposit.model.api.ApiClient
import com.ig.android.core.payments.card.deposit.model.api.ApiDepositPaymentCardResponse
import com.ig.android.core.payments.card.details.model.AvailableCurrency
import com.ig.android.core.payments.card.details.model.CardType
import com.ig.android.core.payments.card.details.model.PaymentCard
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration
import com.ig.android.core.payments.fundssources.model.ApiFundsSourcesResponse
import com.ig.android.core.payments.fundssources.model.BPay
import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.ig.android.core.payments.fundssources.model.FundsSourcesResult

internal class FundsSourcesMapper {

    /**
     * Arguments are positional and must follow FundsSourcesResult's order: configuration, deposit
     * cards, bank deposit, then the nullable BPay details.
     */
    fun mapFundsSources(fundsSourcesResponse: ApiFundsSourcesResponse): FundsSourcesResult = FundsSourcesResult(
        mapPaymentCardsConfiguration(fundsSourcesResponse),
        mapDepositCards(fundsSourcesResponse),
        mapBankAccountDeposit(fundsSourcesResponse),
        mapBPayDetails(fundsSourcesResponse.bPay)
    )

    private fun mapPaymentCardsConfiguration(fundsSourcesResponse: ApiFundsSourcesResponse): PaymentCardsConfiguration {
        return PaymentCardsConfiguration(
            mapAvailableCurrencies(fundsSourcesResponse.availableCurrencies),
            mapCardTypes(fundsSourcesResponse.cardSchemes),
            fundsSourcesResponse.maxNumberOfCards
        )
    }

    private fun mapAvailableCurrencies(availableCurrencies: List<ApiAvailableCurrency>): List<AvailableCurrency> =
        availableCurrencies.map {
            AvailableCurrency(it.isoCode, it.displaySymbol)
        }

    private fun mapCardTypes(cardSchemes: List<String>): Set<CardType> {
        // Collecting into a Set merges schemes that CardType.fromString resolves to the same
        // value, so three scheme strings naming two types give a two-element set.
        return cardSchemes.map { CardType.fromString(it) }.toSet()
    }

    /**
     * Every card gets the same top-level client, so all cards carry an identical trial-trading
     * limit.
     */
    private fun mapDepositCards(fundsSourcesResponse: ApiFundsSourcesResponse): List<DepositCard> =
        fundsSourcesResponse.apiPaymentCards.map {
            it.mapDepositCard(fundsSourcesResponse.client)
        }

    private fun mapBankAccountDeposit(fundsSourcesResponse: ApiFundsSourcesResponse): BankAccountDepositResult =
        BankAccountDepositResult(fundsSourcesResponse.depositInstruction.howToPayUsLink)

    private fun mapBPayDetails(details: BPay?): BPayDetails? {
        // Returns details only when both fields are present and non-blank, and the null checks
        // smart-cast them to String; a blank billerCode with a valid reference still yields null.
        return if (details != null && !details.reference.isNullOrBlank() && !details.billerCode.isNullOrBlank()) {
            BPayDetails(details.reference, details.billerCode)
        } else {
            null
        }
    }

    private fun ApiDepositPaymentCardResponse.mapDepositCard(client: ApiClient?): DepositCard {
        // The minimum and maximum come from each card's own response, so limits can differ between
        // cards.
        val limits = DepositLimits(minimumAmountDeposit, maximumAmountDeposit)
        // Null when client or its trialTrading is null; otherwise it takes the totalAllowance and
        // availableToDeposit amounts.
        val trialTradingLimit = client?.trialTrading?.let { trialTrading ->
            TrialTradingDepositLimit(trialTrading.totalAllowance.amount, trialTrading.availableToDeposit.amount)
        }
        return DepositCard(
            paymentCard = this.mapPaymentCard(),
            depositLimits = limits,
            trialTradingDepositLimit = trialTradingLimit
        )
    }

    /**
     * The card type string goes through the same CardType.fromString conversion used for the
     * configured card schemes.
     */
    private fun ApiDepositPaymentCardResponse.mapPaymentCard(): PaymentCard = PaymentCard(
        cardId = cardId,
        cardType = CardType.fromString(cardType),
        presentationNumber = presentationNumber,
        expiryDate = expiryDate,
        currencyCode = currencyCode
    )
}
