/*
 * Adds a divider line between the rows of a RecyclerView.
 */
package com.zenmeria.android.markets

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addHorizontalDivider() {
    // VERTICAL orientation draws horizontal lines between vertically stacked rows, which gives the
    // function its name.
    val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider)!!)
    addItemDecoration(itemDecoration)
}
