/*
 * Prefixes a plus sign only to strictly positive numbers, so "1.5" becomes "+1.5", while zero,
 * negatives and non-numeric text are returned unchanged.
 */
package com.zenmeria.android.markets.presentation.helpers

import javax.inject.Inject

class NetChangeParser @Inject constructor() {

    fun formatNetChange(data: String): String {
        return data
                .toDoubleOrNull()
                ?.let { value ->
                    if (value > 0) "+$data" else data
                }
                ?: data
    }
}
