/*
 * Builds a Card from a payment row, copying its method view model.
 */
package com.zenmeria.android.payments.paymentmethods.model

import com.zenmeria.android.payments.cards.model.Card
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem

internal fun PaymentMethodListItem.PaymentItem.toCard(cardId: String, currencyIsoCode: String) = Card(
        cardId,
        currencyIsoCode,
        methodViewModel.copy()
)
