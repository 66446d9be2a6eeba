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

/**
 * Each setter writes to the view given by the code, not to the view its name suggests. For
 * example, setOpenedDate fills closingTime and setSize fills openingLevel, so check the
 * presenter's calls before renaming anything.
 */
class ClosedPositionItemViewHolder(view: View) : RecyclerView.ViewHolder(view), ClosedPositionItemView {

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

    fun bind(item: TransactionHistoryModel, itemPresenter: ClosedPositionItemPresenter) {
        itemPresenter.bind(this, item)
    }

    /**
     * Market name text goes into the period view.
     */
    override fun setMarketName(period: String) {
        periodView.text = period
    }

    override fun setMarketNameVisible(visible: Boolean) {
        periodView.changeVisibility(visible)
    }

    /**
     * These two setters are crossed: the opened date lands in closingTime and the closed date in
     * openingTime.
     */
    override fun setOpenedDate(time: String) {
        closingTimeView.text = time
    }

    override fun setClosedDate(time: String) {
        openingTimeView.text = time
    }

    /**
     * The value is shown in the pnl view and coloured by profit sign.
     */
    override fun setClosingLevel(pnl: String) {
        pnlView.text = pnl
        pnlView.setTextColor(ValueToColorParser.profitColorForText(pnl, pnlView.context))
    }

    /**
     * The value is shown in the size view and coloured by its numeric value.
     */
    override fun setProfitAndLoss(size: String) {
        sizeView.text = size
        sizeView.setTextColor(ValueToColorParser.colorForValue(size, sizeView.context))
    }

    override fun setOpeningLevel(level: String) {
        closingLevelView.text = level
    }

    override fun setReference(reference: String) {
        referenceView.text = reference
    }

    override fun setSize(level: String) {
        openingLevelView.text = level
    }

    /**
     * Direction text is written to the name view.
     */
    override fun setDirection(name: String) {
        nameView.text = name
    }

    override fun setDirectionVisible(visible: Boolean) {
        // INVISIBLE keeps the row height steady when hidden. The reference view and its label are
        // toggled together.
        referenceView.changeVisibility(visible, View.INVISIBLE)
        referenceLabel.changeVisibility(visible, View.INVISIBLE)
    }
}
