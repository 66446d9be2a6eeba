/*
 * Wire form of one report line: key, label and value are required, and currency and currencySymbol
 * are optional strings that default to null. It shares its simple name with
 * DealReport.CurrencyLabeledValue, whose currency is a required Currency.Basic, so check imports
 * when using either.
 */
package com.ig.android.core.dealing.trade.confirmation.data.api

public class CurrencyLabeledValue(
    public val key: String,
    public val label: String,
    public val value: String,
    public val currency: String? = null,
    public val currencySymbol: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyLabeledValue) return false
        return key == other.key
                && label == other.label
                && value == other.value
                && currency == other.currency
                && currencySymbol == other.currencySymbol
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + value.hashCode()
        // Null currency or symbol contributes 0, so a line with no currency hashes the same
        // whichever of the two is absent.
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (currencySymbol?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyLabeledValue(key=$key, label=$label, value=$value, currency=$currency, currencySymbol=$currencySymbol)"
    }

}
