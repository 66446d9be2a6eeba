/*
 * Maps a PositionDetails to its position value as a MonetaryAmount. Turning that amount into
 * display text is left to later steps.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

internal object PositionAmountMapper : Function<PositionDetails, MonetaryAmount> {
	override fun apply(position: PositionDetails) = position.positionValue
}
