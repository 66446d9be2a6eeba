/*
 * Maps any editor action code to Unit for doneActionClicks.
 */
package com.ig.android.core.base

import io.reactivex.functions.Function

internal object UnitMapper : Function<Int, Unit> {
    override fun apply(value: Int) = Unit
}
