/*
 * Builds min and max limit labels, each being the resolved label, a space, and then either the
 * value or a dash.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.R
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class MinMaxLimitFormatter @Inject constructor(stringResolver: StringResolver) {

    private val minLabel = stringResolver.getString(R.string.min_no_colon)
    private val maxLabel = stringResolver.getString(R.string.max_no_colon)
    private val dashLabel = stringResolver.getString(R.string.dash)

    // The value is shown only when its conversion yields a result; otherwise a dash is shown
    private fun formatLimit(label: String, value: String?) = when {

        // The value is printed exactly as given, not reformatted; e.g. "1.50" yields "<max> 1.50",
        // while null or "abc" yields the dash.
        value?.let { it.toBigDecimalOrNull() } != null -> "$label $value"
        else -> "$label $dashLabel"
    }

    fun formatMinLimit(value: String?) = formatLimit(minLabel, value)

    fun formatMaxLimit(value: String?) = formatLimit(maxLabel, value)

}
