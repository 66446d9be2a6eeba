/*
 * Wraps validation of an EditCardModel as a zero-argument function, so the check by the
 * controller's editValidator is deferred until invoke is called. The validation status is returned
 * directly rather than in a Single.
 */
package com.ig.android.core.payments.card.details

import com.ig.android.core.payments.card.details.model.EditCardModel
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError

private class EditCardValidationCall(private val controller: PaymentCardsControllerImpl,
                                   private val editCardModel: EditCardModel) : () -> ModelValidationStatus<ValidationError.EditCard> {
    override fun invoke(): ModelValidationStatus<ValidationError.EditCard> {
        return controller.editValidator.validate(editCardModel)
    }
}
