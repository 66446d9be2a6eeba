/*
 * Draws a link icon under each visible row whose holder is an OrdersViewHolder that reports itself
 * selected, placing it in the bottom-margin gap below that row. onDraw paints beneath the item
 * views.
 */
package com.ig.android.core.dealing.orders.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ig.android.core.dealing.R

class OcoIconDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val icon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_oco_orders_link)!!
    private val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.order_list_item_bottom_margin)
    /**
     * Reused for every child, so drawing does not allocate a new Rect on each frame.
     */
    private var bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Holders of any other type cast to null and are skipped.
            val ordersHeaderViewHolder = parent.getChildViewHolder(child) as? OrdersViewHolder
            if (ordersHeaderViewHolder?.isSelected() == true) {
                parent.getDecoratedBoundsWithMargins(child, bounds)

                // Centre the icon horizontally on the gap below the item
                val top = bounds.bottom - bottomMargin / 2 - icon.intrinsicHeight / 2
                val bottom = top + icon.intrinsicHeight
                val left = bounds.centerX() - icon.intrinsicWidth / 2
                val right = left + icon.intrinsicWidth
                icon.setBounds(left, top, right, bottom)
                icon.draw(canvas)
            }
        }
    }
}
