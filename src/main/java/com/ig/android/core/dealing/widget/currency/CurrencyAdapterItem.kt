/*
 * Wraps a currency so ArrayAdapter rows display its name through toString.
 */
package com.ig.android.core.dealing.widget.currency

import com.ig.android.core.dealing.data.Currency

internal class CurrencyAdapterItem(val currency: Currency.Detailed) {
    override fun toString(): String = currency.name
}
