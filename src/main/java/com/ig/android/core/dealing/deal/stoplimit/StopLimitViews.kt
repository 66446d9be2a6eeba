package com.ig.android.core.dealing.deal.stoplimit

import android.view.View
import android.view.ViewParent

/**
 * The nearest enclosing [StopLayout] of [view], or null when the view sits outside any stop section.
 */
fun findStopLayout(view: View): StopLayout? = view.ancestors().filterIsInstance<StopLayout>().firstOrNull()

/**
 * Whether [view] belongs to a stop or a limit section, decided by its nearest enclosing
 * [StopLayout] or [LimitLayout]; a view in neither counts as a stop.
 */
fun findStopLimit(view: View): StopLimit =
        when (view.ancestors().firstOrNull { it is StopLayout || it is LimitLayout }) {
            is LimitLayout -> StopLimit.LIMIT
            else -> StopLimit.STOP
        }

private fun View.ancestors(): Sequence<ViewParent> = generateSequence(parent) { it.parent }
