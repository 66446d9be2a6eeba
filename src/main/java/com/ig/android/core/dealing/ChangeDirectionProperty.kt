/*
 * Classifies a numeric change as positive, negative or zero, or as NONE when the values cannot be
 * compared.
 */
package com.ig.android.core.dealing

enum class ChangeDirectionProperty() {
    POSITIVE,
    NEGATIVE,
    ZERO,
    NONE;

    companion object {

        /**
         * Strips every character except digits, minus, plus and dot, so "-£12.50" becomes
         * "-12.50".
         */
        private val directionRegex = "[^0-9\\-+.]".toRegex()

        @JvmStatic
        fun getDirectionProperty(valueWithCurrency: String?): ChangeDirectionProperty =
            if (valueWithCurrency?.isNotEmpty() == true) {

                val preparedString = valueWithCurrency.replace(directionRegex, "")

                // A single value is compared against zero, so "-12.50" gives NEGATIVE and "0"
                // gives ZERO.
                if (preparedString.toDoubleOrNull() == null) NONE else getDirectionProperty("0", preparedString)
            } else NONE

        @JvmStatic
        fun getDirectionProperty(oldStringValue: String?, newStringValue: String?): ChangeDirectionProperty =
            if (!oldStringValue.isNullOrEmpty() && oldStringValue != "—" && !newStringValue.isNullOrEmpty() && newStringValue != "—") {
                val oldValue = oldStringValue.toDouble()
                val newValue = newStringValue.toDouble()
                when {
                    newValue > oldValue -> POSITIVE
                    newValue < oldValue -> NEGATIVE
                    else -> ZERO
                }
            } else NONE
    }
}
