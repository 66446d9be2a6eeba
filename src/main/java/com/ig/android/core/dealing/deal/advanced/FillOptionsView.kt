package com.ig.android.core.dealing.deal.advanced

/**
 * The contract the presenter uses to set the selected fill option and the visibility.
 */
interface FillOptionsView {

    fun selectFillOption(fillOption: FillOption)

    fun setVisible(visible: Boolean)

}
