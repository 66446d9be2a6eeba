package com.ig.android.core.dealing.positions.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.positions.data.models.PositionListItem

/**
 * Please note, that `item` here has to be populated via `onBindViewHolder()` of the adapter
 * or setItem(item) method
 */
abstract class PositionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Reading this before setItem has been called throws UninitializedPropertyAccessException.
     */
    protected lateinit var item: PositionListItem
        private set

    /**
     * Called from the adapter on window attach and detach. Subclasses can start and stop their
     * bindings here.
     */
    abstract fun onAttached()
    abstract fun onDetached()

    fun setItem(positionItem: PositionListItem) {
        item = positionItem
    }
}
