/*
 * Turns vertical drags in a RecyclerView into reorder events, with swiping disabled by passing
 * zero swipe directions. ItemTouchHelper calls onMove for each step, which is reported at once.
 * onMoved records the drag's first source and latest target. clearView, run when the drag ends,
 * reports onDragFinished once if the item ended elsewhere and then resets. The dragged row is
 * raised by an elevation from resources while active and lowered on release.
 */
package com.zenmeria.android.markets.watchlist.edit

import android.content.Context
import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zenmeria.android.markets.R

/**
 * Marks that no move has been recorded for the current drag.
 */
private const val NO_POSITION = -1

/**
 * A [ItemTouchHelper.Callback] to handle drag and drop re-ordering only
 */
class ListReorderDragHelper(
  private val listener: ListReorderListener,
  private val longPressDragEnabled: Boolean,
  context: Context
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

  /**
   * Listens for the re-ordering of list items
   */
  interface ListReorderListener {

    /**
     * Raised when the position of an item in the list changes
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int)

    /**
     * Raised when a re-ordering has totally finished
     */
    fun onDragFinished(fromPosition: Int, toPosition: Int)
  }

  private val elevation = context.resources.getDimension(R.dimen.list_reorder_elevation)

  private var fromPosition = NO_POSITION
  private var toPosition = NO_POSITION

  override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: RecyclerView.ViewHolder): Boolean {
    listener.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
    // Returning true tells ItemTouchHelper the move took place, so it goes on to call onMoved.
    return true
  }

  override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    if (isCurrentlyActive) {
      ViewCompat.setElevation(viewHolder.itemView, elevation)
    }
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
    // A drag that returns to its start, such as 2 to 3 and back to 2, reports nothing.
    if (fromPosition != toPosition && fromPosition != NO_POSITION && toPosition != NO_POSITION) {
      listener.onDragFinished(fromPosition, toPosition)
    }
    // Reset so the next drag records its own start in onMoved.
    fromPosition = NO_POSITION
    super.clearView(recyclerView, viewHolder)
    // Lowered after the superclass call, undoing the raise from onChildDraw.
    ViewCompat.setElevation(viewHolder.itemView, 0f)
  }

  override fun onMoved(recyclerView: RecyclerView, viewHolder: ViewHolder,
                       fromPos: Int, target: ViewHolder, toPos: Int, x: Int, y: Int) {
    super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

    if (fromPosition == NO_POSITION) {
      // Only the first move of a drag sets the start, and each move updates the target: moves 1→2
      // then 2→3 give from 1, to 3.
      fromPosition = fromPos
    }
    toPosition = toPos
  }

  /**
   * When false, drags start only through startDrag, as the adapter's drag handle does.
   */
  override fun isLongPressDragEnabled() = longPressDragEnabled

  override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    // Do nothing
  }
}
