/*
 * Builds compact or large position row holders for the adapter.
 */
package com.ig.android.core.dealing.positions.presentation

import android.view.ViewGroup

interface PositionItemViewHolderProvider {
    fun createViewHolder(parent: ViewGroup, isCompact: Boolean): PositionItemViewHolder
}
