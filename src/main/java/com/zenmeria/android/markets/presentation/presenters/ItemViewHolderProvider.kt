/*
 * Creates a market row holder for a given parent view group.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.view.ViewGroup

interface ItemViewHolderProvider {
    fun createViewHolder(parent: ViewGroup): ItemViewHolder
}
