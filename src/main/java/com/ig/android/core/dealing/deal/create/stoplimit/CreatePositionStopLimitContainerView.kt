/*
 * Callbacks the presenter uses to show the hint dialogs and build the inputs.
 */
package com.ig.android.core.dealing.deal.create.stoplimit

interface CreatePositionStopLimitContainerView {

    fun showStopHintDialog()

    fun showLimitHintDialog()

    fun initViews(freshState: Boolean)
}
