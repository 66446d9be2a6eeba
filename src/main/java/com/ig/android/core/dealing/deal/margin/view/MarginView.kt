/*
 * Display contract the presenter drives; hideMargin defaults to INVISIBLE unless a caller passes
 * GONE.
 */
package com.ig.android.core.dealing.deal.margin.view

import android.view.View

interface MarginView {
    fun showCalculating()
    fun showApplies()
    fun showResult(calculationResult: MarginCalculationResult)
    fun hideMargin(visibility: Int = View.INVISIBLE)
}
