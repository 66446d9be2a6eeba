/*
 * Renders an optional limit level as plain text with trailing zeros dropped. An empty Optional
 * hands a null level to the formatter.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.base.toPlainStringWithoutTrailingZeros
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Limit
import io.reactivex.functions.Function

object LimitLevelText : Function<Optional<Limit.Level>, String> {
	override fun apply(level: Optional<Limit.Level>) = level.orNull()?.level.toPlainStringWithoutTrailingZeros()
}
