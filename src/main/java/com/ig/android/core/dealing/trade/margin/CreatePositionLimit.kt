/*
 * Selects the limit of a create-position model as a function, usable as a
 * CreatePositionFieldDiffers selector; a null limit passes through unchanged.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel

internal object CreatePositionLimit : Function1<ValidCreatePositionModel, Limit?> {
    override fun invoke(model: ValidCreatePositionModel): Limit? = model.limit
}
