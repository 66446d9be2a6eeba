/*
 * Converts add-card view event data into an AddCardModel, passing the card number through
 * trimSpaces and mapping endDate and cardNameMatch onto the model's expiryDate and
 * cardHolderNameMatchesAccountName fields.
 */
package com.zenmeria.android.payments.cards.addcard

import com.ig.android.core.base.trimSpaces
import com.ig.android.core.payments.card.details.model.AddCardModel
import com.zenmeria.android.payments.cards.addcard.presentation.ViewEvent

/**
 * Mapper transform view event data into it's proper model.
 */
internal object AddCardViewEventMapper {

    fun map(data: ViewEvent.Data) = AddCardModel(
        cardNumber = data.cardNumber.trimSpaces(),
        expiryDate = data.endDate,
        currencyCode = data.currencyCode,
        cardHolderNameMatchesAccountName = data.cardNameMatch)
}
