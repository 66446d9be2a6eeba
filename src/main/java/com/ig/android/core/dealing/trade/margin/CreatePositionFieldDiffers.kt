package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel

// True when the selected field differs between the old and the new model.
internal class CreatePositionFieldDiffers(
    private val oldValue: ValidCreatePositionModel,
    private val newValue: ValidCreatePositionModel
) : Function1<(ValidCreatePositionModel) -> Any?, Boolean> {
    /**
     * Compares the selected values with !=, which calls equals for non-null values; two nulls
     * count as unchanged, and null against a value counts as a change.
     */
    override fun invoke(selector: (ValidCreatePositionModel) -> Any?): Boolean =
        selector(oldValue) != selector(newValue)
}
