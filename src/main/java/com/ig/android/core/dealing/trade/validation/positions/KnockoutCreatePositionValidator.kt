/*
 * Wraps another create-position validator and first requires a knockout level. A null level
 * returns Invalid with MissingKnockoutLevel and skips the wrapped validator entirely. Otherwise
 * the unchanged input goes to the wrapped validator, whose result is returned as is.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationResult
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ModelValidator

class KnockoutCreatePositionValidator(
    private val validator: ModelValidator<CreatePositionModel, ValidCreatePositionModel>
) : ModelValidator<CreatePositionModel, ValidCreatePositionModel> {
    override fun validate(input: CreatePositionModel): ModelValidationResult<ValidCreatePositionModel> {
        // Only the presence of the level is tested here; its value is not checked in this class.
        if (input.knockoutLevel == null) {
            return ModelValidationResult.Invalid(ModelValidationStatus.Error.KnockoutCreatePosition.MissingKnockoutLevel)

        }
        return validator.validate(input)
    }
}
