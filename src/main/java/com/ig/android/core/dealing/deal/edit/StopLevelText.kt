/*
 * Renders an optional stop level as plain text with trailing zeros dropped. An empty Optional
 * hands a null level to the formatter.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.base.toPlainStringWithoutTrailingZeros
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Stop
import io.reactivex.functions.Function

object StopLevelText : Function<Optional<Stop.Level>, String> {
	override fun apply(level: Optional<Stop.Level>) = level.orNull()?.level.toPlainStringWithoutTrailingZeros()
}
