/*
 * Parcelable card settings listing allowed currencies and card types, plus the cap on cards.
 */
package com.zenmeria.android.payments.cards.model

import android.os.Parcelable
import com.ig.android.core.payments.card.details.model.CardType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardsConfigurationModel(
    val availableCurrencies: List<AvailableCurrencyModel>,
    val allowedCardTypes: Set<CardType>,
    val maxNumberOfCards: Int
) : Parcelable
