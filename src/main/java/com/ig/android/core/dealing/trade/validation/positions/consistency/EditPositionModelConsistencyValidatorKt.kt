/*
 * Tells whether an edit model uses a trailing stop. A null stop type counts as not trailing, and
 * JvmName fixes the Java class name.
 */
@file:JvmName("EditPositionModelConsistencyValidatorKt")

package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel

fun isTrailingStop(model: EditPositionModel): Boolean = model.isTrailingStopType()

private fun EditPositionModel.isTrailingStopType(): Boolean = stopType == StopType.TRAILING
