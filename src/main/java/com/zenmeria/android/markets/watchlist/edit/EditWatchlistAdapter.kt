/*
 * Shows a watchlist's markets as rows that can be dragged to reorder and tapped to select. Each
 * row's drag handle starts a drag through touchHelper on touch down. ListReorderDragHelper then
 * calls onItemMoved for each step, which swaps two items and notifies the RecyclerView, and
 * onDragFinished passes the resulting epic order to onReorder. Taps toggle the row's Checkable,
 * update selectedEpics and report the set through onSelectionChanged.
 */
package com.zenmeria.android.markets.watchlist.edit

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.base.format.DisplayPeriodFormatter
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.addHorizontalDivider
import com.zenmeria.android.markets.network.models.MarketListItemModel
import java.util.Collections

class EditWatchlistAdapter(
  context: Context,
  private val itemsWithCheckboxes: Boolean
) : RecyclerView.Adapter<EditWatchlistAdapter.ItemHolder>(), ListReorderDragHelper.ListReorderListener {

  /**
   * Must be assigned before any drag handle is touched, or startDrag throws on the unset lateinit.
   */
  lateinit var touchHelper: ItemTouchHelper

  var items: List<MarketListItemModel> = listOf()

  /**
   * Selection is keyed by epic rather than position, so it survives moves and recycling. The same
   * instance is passed to onSelectionChanged, so receivers see its later changes.
   */
  val selectedEpics: HashSet<String> = HashSet()

  var onSelectionChanged: (Set<String>) -> Unit = {}

  var onReorder: (List<String>, Int, Int) -> Unit = { _, _, _ -> }

  private val inflater = LayoutInflater.from(context)

  private val displayPeriodFormatter = DisplayPeriodFormatter()

  override fun getItemCount(): Int = items.size

  /**
   * viewType is ignored; the constructor flag alone decides between checkbox rows and rows whose
   * root view is itself Checkable.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
    if (itemsWithCheckboxes) CheckboxSelectionViewHolder(parent, inflater)
    else BackgroundSelectionViewHolder(parent, inflater)

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    recyclerView.addHorizontalDivider()
  }

  override fun onBindViewHolder(holder: ItemHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onItemMoved(fromPosition: Int, toPosition: Int) {
    // The list is copied before swapping. Steps arrive one neighbour at a time, so swaps add up to
    // a move: dragging row 0 to 2 swaps (0,1) then (1,2), turning [A,B,C] into [B,C,A].
    items = items.toMutableList().also { Collections.swap(it, fromPosition, toPosition) }
    notifyItemMoved(fromPosition, toPosition)
  }

  override fun onDragFinished(fromPosition: Int, toPosition: Int) {
    // Sends the order left by all the swaps, with the drag's first and last positions.
    onReorder(items.map { it.epic }, fromPosition, toPosition)
  }

  abstract inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameView: TextView = view.findViewById(R.id.title)
    private val displayPeriodView: TextView = view.findViewById(R.id.displayPeriod)
    private val dragHandle: View = view.findViewById(R.id.dragHandle)
    /**
     * Lazy, so the overridden findCheckable is not called while this base constructor runs; it is
     * first read in bind or a click.
     */
    protected val checkable: Checkable by lazy { findCheckable() }
    /**
     * Set by bind; the click listeners read it, so a click before the first bind would throw.
     */
    protected lateinit var item: MarketListItemModel

    init {
      dragHandle.setVisible(true)
      dragHandle.setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
          // Drag starts on touch down without waiting for a long press; returning false leaves the
          // event to other handlers.
          touchHelper.startDrag(this@ItemHolder)
        }
        false
      }
      // Toggles first, then copies the new checked state into selectedEpics.
      InstrumentationCallbacks.setOnClickListenerCalled(itemView, View.OnClickListener {
        checkable.toggle()

        if (checkable.isChecked) {
          selectedEpics.add(item.epic)
        } else {
          selectedEpics.remove(item.epic)
        }

        onSelectionChanged(selectedEpics)
      })
    }

    abstract fun findCheckable(): Checkable

    fun bind(item: MarketListItemModel) {
      this.item = item
      nameView.text = item.instrumentName
      // A recycled row still carries the previous item's check state, so it is reset from
      // selectedEpics on every bind.
      checkable.isChecked = selectedEpics.contains(item.epic)
      displayPeriodView.text = displayPeriodFormatter.format(item.displayPeriod)
    }
  }

  inner class CheckboxSelectionViewHolder(parentView: ViewGroup, inflater: LayoutInflater)
    : ItemHolder(inflater.inflate(R.layout.list_item_watchlist_edit_with_checkbox, parentView, false)) {

    override fun findCheckable(): Checkable = itemView.findViewById<CheckBox>(R.id.checkBox)
  }

  inner class BackgroundSelectionViewHolder(parentView: ViewGroup, inflater: LayoutInflater) :
          ItemHolder(inflater.inflate(R.layout.list_item_watchlist_edit, parentView, false)) {

    init {
      // A long press only selects, never deselects; returning true consumes it so the click
      // listener does not also toggle the row.
      itemView.setOnLongClickListener {
        if (!checkable.isChecked) {
          checkable.isChecked = true
          selectedEpics.add(item.epic)
          onSelectionChanged(selectedEpics)
        }
        true
      }
    }

    /**
     * The root view of this layout must implement Checkable, or the cast throws on first use.
     */
    override fun findCheckable(): Checkable = itemView as Checkable
  }
}
