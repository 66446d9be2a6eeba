/*
 * Wraps each option in a HistoryOptionAdapterItem for display and keeps the original array, so
 * list positions and options convert both ways by matching index.
 */
package com.ig.android.core.dealing.history.presentation

import android.content.Context
import android.widget.ArrayAdapter

internal class HistoryOptionAdapter(context: Context,
                                    resource: Int,
                                    private val options: Array<HistoryOption>) :
        ArrayAdapter<HistoryOptionAdapterItem>(
                context,
                resource,
                options.map { HistoryOptionAdapterItem(it, context) }) {

    // Returns -1 when the option is not in the array.
    fun indexOfOption(option: HistoryOption) = options.indexOf(option)
    fun getOption(index: Int) = options[index]
}
