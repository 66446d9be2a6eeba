/*
 * Groups card limits: offered currencies, unique allowed card types, maximum count.
 */
package com.ig.android.core.payments.card.details.model

data class PaymentCardsConfiguration(
    val availableCurrencies: List<AvailableCurrency>,
    val allowedCardTypes: Set<CardType>,
    val maxNumberOfCards: Int
)
