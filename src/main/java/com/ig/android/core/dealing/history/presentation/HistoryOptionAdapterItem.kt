package com.ig.android.core.dealing.history.presentation

import android.content.Context

/**
 * A history option in a spinner: it shows as the option's label.
 */
class HistoryOptionAdapterItem(val option: HistoryOption, private val context: Context) {
    override fun toString(): String = context.getString(option.labelRes)
}
