/*
 * Spaces RecyclerView items by itemMargin on the left, right and bottom, and adds a top margin
 * only to the item at adapter position 0. With a margin of 8, neighbouring items sit 8 apart
 * rather than 16.
 */
package com.ig.android.core.base.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
        private val itemMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = itemMargin

        outRect.left = itemMargin
        outRect.right = itemMargin
        outRect.bottom = itemMargin
    }
}
