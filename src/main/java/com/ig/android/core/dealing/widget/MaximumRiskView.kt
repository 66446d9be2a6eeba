package com.ig.android.core.dealing.widget

/**
 * View for updating maximum risk value. For usages see [MaximumRiskPresenter].
 */
interface MaximumRiskView {

    /**
     * Takes View visibility constants: GONE, INVISIBLE or VISIBLE.
     */
    fun setRiskVisibility(visibility: Int)

    fun setMaximumRisk(value: String)
}
