/*
 * Checks under Robolectric that the parser maps the sign of a value to the theme's negative or
 * positive colour, for formatted strings, profit text and a BigDecimal.
 */
package com.ig.android.core.base

import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValueToColorParserTest {

    /**
     * Wraps the application in Theme_App so that colour ids resolve through that theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)

    /**
     * Resolves the expected colour against the same themed context the parser is given, so both
     * sides agree.
     */
    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun signOfFormattedAmountPicksThemeColour() {
        // Unicode minus, grouping and a currency code are all tolerated.
        assertEquals(color(R.color.base_negative), ValueToColorParser.colorForValue("\u22121,234.5 USD", context))
        // A plus sign followed by a space still counts as positive.
        assertEquals(color(R.color.base_positive), ValueToColorParser.colorForValue("+ 12", context))
    }

    @Test
    fun profitTextUsesProfitAndLossColours() {
        assertEquals(color(R.color.base_negative), ValueToColorParser.profitColorForText("-3.20", context))
        assertEquals(color(R.color.base_positive), ValueToColorParser.colorForDecimal(java.math.BigDecimal.ONE, context))
    }
}
