/*
 * Callbacks the estimate presenter uses to render or hide its value.
 */
package com.ig.android.core.dealing.deal.estimate.presentation

interface EstimateView {

    fun showEstimate(estimate: String, costFormatted: String, signum: Int, withEstimate: Boolean)

    fun setInvisible()
}
