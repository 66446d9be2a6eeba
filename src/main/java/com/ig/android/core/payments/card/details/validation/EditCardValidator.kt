/*
 * Validates an edited card by checking only its expiry date. validateModel runs expiryCheck and
 * pairs it with ExpiryDateInvalid, so no card-number or holder-name rule applies to EditCardModel.
 */
package com.ig.android.core.payments.card.details.validation

import com.ig.android.core.payments.card.details.model.EditCardModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.isInvalidExpiryDate
import com.ig.android.core.payments.validation.validateModel

object EditCardValidator : Validator<EditCardModel, ValidationError.EditCard> {

    /**
     * Returns true for a bad date, following the invalid-when-true convention that addErrorIf
     * expects.
     */
    private val expiryCheck: (EditCardModel) -> Boolean = {
        it.expiryDate.isInvalidExpiryDate()
    }

    override fun validate(model: EditCardModel): ModelValidationStatus<ValidationError.EditCard> = model.validateModel {
        addErrorIf(isInvalid = expiryCheck) {
            ValidationError.EditCard.ExpiryDateInvalid
        }
    }
}
