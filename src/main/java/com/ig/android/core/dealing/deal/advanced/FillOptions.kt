/*
 * Sets a pair of radio buttons from a FillOption, passing opposite check flags to the two buttons.
 */
package com.ig.android.core.dealing.deal.advanced

import android.widget.RadioButton
import com.ig.android.core.base.check

fun updateFillOptionRadioButtons(
    fullSizeRadioButton: RadioButton,
    partialFillRadioButton: RadioButton,
    fillOption: FillOption
) {
    val acceptPartialFill = (fillOption == FillOption.ACCEPT_PARTIAL_FILL)
    partialFillRadioButton.check(acceptPartialFill)
    fullSizeRadioButton.check(!acceptPartialFill)
}
