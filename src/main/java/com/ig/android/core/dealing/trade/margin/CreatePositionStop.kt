/*
 * Selects the stop of a create-position model as a function, usable as a
 * CreatePositionFieldDiffers selector; a null stop passes through unchanged.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel

internal object CreatePositionStop : Function1<ValidCreatePositionModel, Stop?> {
    override fun invoke(model: ValidCreatePositionModel): Stop? = model.stop
}
