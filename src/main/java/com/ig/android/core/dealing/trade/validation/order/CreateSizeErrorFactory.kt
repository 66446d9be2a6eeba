/*
 * Builds the error raised when a create-order size is below the minimum deal size. It is given to
 * MinDealSizeValidator, which supplies both values as strings.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object CreateSizeErrorFactory : (String, String) -> ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize {
    override fun invoke(
        createDealSize: String,
        minDealSize: String
    ): ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize {
        // Arguments are passed in the order requested size, then minimum size.
        return ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize(createDealSize, minDealSize)
    }
}
