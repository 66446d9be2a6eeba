/*
 * Lists closed positions and adds one footer row at the end. With an empty list, the footer is the
 * only row. Position rows are bound through the shared item presenter. A click on the footer calls
 * onFooterClickListener. setClosedPositions replaces the whole list and redraws every row.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.positions.closed.ClosedPositionItemPresenter
import com.ig.core.android.commons.view.inflate
import javax.inject.Inject

class ClosedPositionsAdapter @Inject constructor(
    private val itemPresenter: ClosedPositionItemPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var closedPositions: List<TransactionHistoryModel> = emptyList()

    /**
     * Must be assigned before a footer is clicked; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onFooterClickListener: () -> Unit

    fun setClosedPositions(value: List<TransactionHistoryModel>) {
        closedPositions = value
        // The full list is swapped, so every row is rebound rather than only the changed ones.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view = parent.inflate(R.layout.row_closed_position)
            ClosedPositionItemViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.full_history_footer)
            FooterViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClosedPositionItemViewHolder -> holder.bind(closedPositions[position], itemPresenter)
            is FooterViewHolder -> {
                holder.itemView.setOnClickListener { onFooterClickListener() }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 positions, itemCount is 4, so positions 0 to 2 are items and position 3 is the
        // footer.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    /**
     * The extra slot is the footer row.
     */
    override fun getItemCount(): Int = closedPositions.size + 1
}
