/*
 * Feeds transaction types to an ArrayAdapter as items whose text is each type's string resource,
 * resolved once at construction. Positions follow the input array order, so getTransactionType
 * maps a selected position back to its enum.
 */
package com.ig.android.core.dealing.history.presentation

import android.content.Context
import android.widget.ArrayAdapter

internal class ShowTransactionTypeAdapter(context: Context, resource: Int,
                                          private val objects: Array<TransactionsType>) :
        ArrayAdapter<ShowTransactionTypeAdapter.TransactionAdapterItem>(
                context,
                resource,
                objects.map { TransactionAdapterItem(context.getString(it.stringResource)) }
        ) {

    // Throws for a position outside the array.
    fun getTransactionType(which: Int): TransactionsType {
        return objects[which]
    }

    // ArrayAdapter shows items through toString by default, so toString returns the resolved text.
    class TransactionAdapterItem(private val text: String) {

        override fun toString(): String {
            return text
        }

    }

}
