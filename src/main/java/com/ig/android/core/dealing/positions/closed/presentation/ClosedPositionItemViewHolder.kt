/*
 * Shows one closed position as a RecyclerView row. bind passes this holder and the model to the
 * presenter, which fills the row by calling the setters below. All child views are looked up once,
 * when the holder is built. The profit and loss text and the size text are coloured from their own
 * string values. The reference and its label hide as View.INVISIBLE, so they keep their space in
 * the layout.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.positions.closed.ClosedPositionItemPresenter
import com.ig.android.core.dealing.positions.closed.ClosedPositionItemView

class ClosedPositionItemViewHolder(view: View) : RecyclerView.ViewHolder(view), ClosedPositionItemView {

    /**
     * Looked up once per holder, so rebinding a recycled row does not search the view tree again.
     */
    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val periodView: TextView = itemView.findViewById(R.id.period)
    private val pnlView: TextView = itemView.findViewById(R.id.pnl)
    private val openingTimeView: TextView = itemView.findViewById(R.id.openingTime)
    private val closingTimeView: TextView = itemView.findViewById(R.id.closingTime)
    private val openingLevelView: TextView = itemView.findViewById(R.id.openingLevel)
    private val closingLevelView: TextView = itemView.findViewById(R.id.closingLevel)
    private val sizeView: TextView = itemView.findViewById(R.id.size)
    private val referenceView: TextView = itemView.findViewById(R.id.reference)
    private val referenceLabel: TextView = itemView.findViewById(R.id.referenceLabel)

    /**
     * The presenter decides what each field shows and whether the name and reference are visible;
     * this holder only applies the values.
     */
    fun bind(item: TransactionHistoryModel, itemPresenter: ClosedPositionItemPresenter) {
        itemPresenter.bind(this, item)
    }

    override fun setMarketName(marketName: String) {
        nameView.text = marketName
    }

    override fun setMarketNameVisible(visible: Boolean) {
        nameView.changeVisibility(visible)
    }

    override fun setOpenedDate(openedDate: String) {
        openingTimeView.text = openedDate
    }

    override fun setClosedDate(closedDate: String) {
        closingTimeView.text = closedDate
    }

    override fun setClosingLevel(closingLevel: String) {
        closingLevelView.text = closingLevel
    }

    override fun setProfitAndLoss(profitAndLoss: String) {
        pnlView.text = profitAndLoss
        // The colour comes from the displayed string itself, so it follows whatever format the
        // presenter gives the text.
        pnlView.setTextColor(ValueToColorParser.profitColorForText(profitAndLoss, pnlView.context))
    }

    override fun setOpeningLevel(openingLevel: String) {
        openingLevelView.text = openingLevel
    }

    override fun setReference(reference: String) {
        referenceView.text = reference
    }

    /**
     * The size is coloured by its numeric value, so its sign shows the direction.
     */
    override fun setSize(size: String) {
        sizeView.text = size
        sizeView.setTextColor(ValueToColorParser.colorForValue(size, sizeView.context))
    }

    override fun setPeriod(period: String) {
        periodView.text = period
    }

    override fun setReferenceVisible(visible: Boolean) {
        // View.INVISIBLE keeps the space of the hidden reference, so the other columns do not
        // shift between rows that have a reference and rows that do not.
        referenceView.changeVisibility(visible, View.INVISIBLE)
        // The label is hidden together with the value, so a label never shows without its
        // reference.
        referenceLabel.changeVisibility(visible, View.INVISIBLE)
    }
}
