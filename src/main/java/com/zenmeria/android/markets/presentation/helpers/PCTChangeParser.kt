/*
 * Appends a percent sign to numeric text and also prefixes a plus to positive values, so "2" gives
 * "+2%", "-2" gives "-2%" and "abc" stays as it is.
 */
package com.zenmeria.android.markets.presentation.helpers

import javax.inject.Inject

class PCTChangeParser @Inject constructor() {

    fun formatPercentChange(data: String): String {
        var result = data
        val value = data.toDoubleOrNull()
        if (value != null) {
            result += "%"
            if (value > 0) {
                result = "+$result"
            }
        }
        return result
    }
}
