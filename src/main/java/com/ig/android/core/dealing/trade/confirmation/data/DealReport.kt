/*
 * Models one line of a deal confirmation report as a closed set of two kinds: a plain key, label
 * and value, or the same with a currency attached. Each subclass overrides the three base
 * properties and defines its own equals, hashCode and toString, so lists of reports compare by
 * content.
 */
package com.ig.android.core.dealing.trade.confirmation.data

import com.ig.android.core.dealing.data.Currency

/**
 * Sealed, so code that switches on a report can cover both subclasses without an else branch.
 */
public sealed class DealReport(
    public open val key: String,
    public open val label: String,
    public open val value: String
) {
    public class LabeledValue(
        override val key: String,
        override val label: String,
        override val value: String
    ) : DealReport(key, label, value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check is exact for this class, so a LabeledValue never equals a
            // CurrencyLabeledValue, even when key, label and value match.
            if (other !is LabeledValue) return false
            return key == other.key
                    && label == other.label
                    && value == other.value
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "LabeledValue(key=$key, label=$label, value=$value)"
        }

    }

    /**
     * Unlike the api-layer class with the same simple name, currency here is required and typed as
     * Currency.Basic, not a nullable string.
     */
    public class CurrencyLabeledValue(
        override val key: String,
        override val label: String,
        override val value: String,
        public val currency: Currency.Basic
    ) : DealReport(key, label, value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrencyLabeledValue) return false
            return key == other.key
                    && label == other.label
                    && value == other.value
                    && currency == other.currency
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + currency.hashCode()
            return result
        }

        override fun toString(): String {
            return "CurrencyLabeledValue(key=$key, label=$label, value=$value, currency=$currency)"
        }

    }
}
