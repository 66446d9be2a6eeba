/*
 * Returns the single NothingToEdit error object, which EditPositionValidator uses as the
 * nothingToEditFactory of its NothingToEditValidator.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object NothingToEditSupplier : () -> ModelValidationStatus.Error.EditPosition.NothingToEdit {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.NothingToEdit {
        return ModelValidationStatus.Error.EditPosition.NothingToEdit
    }
}
