/*
 * Maps each card type to the icon and the display-name resource shown for it. Visa and Visa Delta
 * share one icon, and debit and credit Mastercard share both icon and name.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

import androidx.annotation.StringRes
import com.ig.android.core.payments.card.details.model.CardType
import com.zenmeria.android.payments.R

/**
 * Types without an icon give 0, so callers must treat 0 as no drawable.
 */
internal fun CardType.asDrawableRes(): Int =
    when (this) {
        CardType.VISA, CardType.VISA_DELTA -> R.drawable.ic_card_visa
        CardType.VISA_ELECTRON -> R.drawable.ic_card_visa_electron
        CardType.DEBIT_MASTERCARD, CardType.MASTERCARD -> R.drawable.ic_card_mastercard
        else -> 0
    }

/**
 * Unlisted types fall back to the unknown-card name rather than failing.
 */
@StringRes
internal fun CardType.toName(): Int =
    when (this) {
        CardType.VISA -> R.string.card_type_visa
        CardType.VISA_DELTA -> R.string.card_type_visa_delta
        CardType.VISA_ELECTRON -> R.string.card_type_visa_electron
        CardType.DEBIT_MASTERCARD, CardType.MASTERCARD -> R.string.card_type_mastercard
        else -> R.string.card_type_unknown
    }
