package com.ig.android.core.dealing.widget.slippage

import com.ig.android.core.dealing.R
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/**
 * Chooses the slippage description from the text typed by the user.
 */
internal class SlippageDescriptionUpdater(
    private val view: SlippageView
) : Consumer<String> {

    override fun accept(slippage: String) {
        // Empty or non-numeric text gives null, which shows the no-limit text.
        val number = slippage.toBigDecimalOrNull()

        number ?: run {
            view.setSlippageDescription(R.string.slippage_no_limit_text)
            return
        }

        // compareTo ignores scale, so "0" and "0.0" both show the rate
        // priority text; any other number clears the description.
        if (number.compareTo(BigDecimal.ZERO) == 0) {
            view.setSlippageDescription(R.string.slippage_rate_priority_text)
        } else {
            view.clearSlippageDescription()
        }
    }
}
