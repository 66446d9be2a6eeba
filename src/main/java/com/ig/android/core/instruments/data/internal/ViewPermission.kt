/*
 * Maps API view-permission strings to enum constants and marks L1 and L2 as paid, so only unpaid
 * permissions can show free prices.
 */
package com.ig.android.core.instruments.data.internal

enum class ViewPermission(val apiValue: String, private val isPaid: Boolean = false) {
    L2("L2", true),
    L1("L1", true),
    NO_FEE("NO_FEE"),
    NOFEE("NOFEE"),
    OFF("OFF"),
    HIDDEN("HIDDEN");

    fun shouldShowFreePrices(mtfAvailable: Boolean) = !isPaid && mtfAvailable

    companion object {
        fun fromApiValue(apiValue: String): ViewPermission {
            // The match ignores case, and an unrecognised value falls back to NO_FEE.
            return values().find { it.apiValue.equals(apiValue, true) } ?: NO_FEE
        }
    }
}
