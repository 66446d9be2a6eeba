package com.ig.android.core.dealing.deal.tabs

/**
 * A screen that shows the deal screen's progress, its data or its error, one at a time.
 */
interface DealingStateView {
    fun setProgressVisible(visible: Boolean)
    fun setDataVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
}
