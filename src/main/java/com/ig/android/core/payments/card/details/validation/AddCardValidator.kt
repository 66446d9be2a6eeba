/*
 * Validates a new card by running four predicates over AddCardModel inside validateModel: number
 * length, the holder-name confirmation flag, expiry date and the Luhn checksum. Each predicate is
 * paired with its AddCard error and returns true when the model is invalid.
 */
package com.ig.android.core.payments.card.details.validation

import com.ig.android.core.payments.card.details.model.AddCardModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.isInvalidExpiryDate
import com.ig.android.core.payments.validation.validateModel

object AddCardValidator : Validator<AddCardModel, ValidationError.AddCard> {

    /**
     * Carries the same 12 and 19 bounds that lengthCheck enforces.
     */
    private val cardNumberLengthError =
        ValidationError.AddCard.CardNumberLengthInvalid(12, 19)

    /**
     * Lengths 12 to 19 inclusive pass, so 16 passes while 11 or 20 are flagged.
     */
    private val lengthCheck: (AddCardModel) -> Boolean = {
        it.cardNumber.length < 12 || it.cardNumber.length > 19
    }

    // True when the card number fails the Luhn checksum
    private val luhnCheck: (AddCardModel) -> Boolean = {
        fun String.isLuhnValid(): Boolean =
            trim()
                .reversed()
                .asSequence()
                .map(Character::getNumericValue)
                .withIndex()
                .map { (index, digit) ->
                    if (index % 2 != 0) {
                        // Every second digit from the right is doubled, and a result above 9
                        // becomes the sum of its two digits: 7 gives 14, then 4 + 1 = 5.
                        val doubled = digit * 2
                        if (doubled <= 9)
                            doubled
                        else
                            doubled % 10 + 1
                    } else digit
                }
                .sum() % 10 == 0

        !(it.cardNumber.isLuhnValid())
    }

    private val holderNameCheck: (AddCardModel) -> Boolean = {
        it.expiryDate.isInvalidExpiryDate()
    }


    /**
     * Each addErrorIf pairs an invalid-when-true predicate with the AddCard error for that case.
     */
    override fun validate(model: AddCardModel): ModelValidationStatus<ValidationError.AddCard> = model.validateModel {
        addErrorIf(isInvalid = lengthCheck) {
            cardNumberLengthError
        }
        addErrorIf(isInvalid = { !it.cardHolderNameMatchesAccountName }) {
            ValidationError.AddCard.CardHolderNameMatchesMustBeTrue
        }
        addErrorIf(isInvalid = holderNameCheck) {
            ValidationError.AddCard.ExpiryDateInvalid
        }
        addErrorIf(isInvalid = luhnCheck) {
            ValidationError.AddCard.CardNumberInvalid
        }
    }
}
