/*
 * Callbacks through which MtfDealParentPresenter updates the deal screen's progress, error,
 * content and chart.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import com.ig.android.core.base.error.ErrorFragmentType

interface MtfDealParentView {
    fun showProgress(show: Boolean)
    fun showError(errorType: ErrorFragmentType)
    fun hideError()
    fun showScreenContent(show: Boolean)
    fun openFullscreenChart(epic: String)
}
