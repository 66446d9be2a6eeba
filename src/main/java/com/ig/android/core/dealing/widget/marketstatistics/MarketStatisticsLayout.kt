/*
 * Hosts the statistics grid as a non-scrolling two-column RecyclerView and acts as the view for
 * MarketStatisticsLayoutPresenter. Attaching to a window binds the presenter, which first calls
 * showLabels to build the adapter and then pushes values through showItem. showItem depends on
 * that order because the adapter is created only in showLabels. Visibility callbacks resume and
 * pause the presenter, and detaching clears its subscriptions and drops the adapter.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import javax.inject.Inject

class MarketStatisticsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    MarketStatisticsView,
    VisibilityObserver {

    @Inject
    lateinit var presenter: MarketStatisticsLayoutPresenter

    /**
     * Created by showLabels; calling showItem before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marketStatisticsAdapter: MarketStatisticsAdapter

    init {
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.spacing_4),
            resources.getDimensionPixelSize(R.dimen.spacing_16),
            resources.getDimensionPixelSize(R.dimen.spacing_8)
        )
    }

    override fun showItem(item: MarketStatisticsItem) {
        marketStatisticsAdapter.updateItem(item)
    }

    /**
     * Each bind rebuilds the adapter, starting every label as an item built from the label alone.
     */
    override fun showLabels(items: List<MarketStatisticsLabel>) {
        marketStatisticsAdapter = items
            .asSequence()
            .map { MarketStatisticsItem(it) }
            .toMutableList()
            .let(::MarketStatisticsAdapter)

        // With no item animator, each value update redraws its cell without a change animation.
        itemAnimator = null
        // Fixed grid: the statistics never scroll inside this view
        layoutManager = object : GridLayoutManager(context, SPAN) {
            override fun canScrollVertically() = false
            override fun canScrollHorizontally() = false
        }
        adapter = marketStatisticsAdapter
    }

    override fun onShown() {
        presenter.resume()
    }

    override fun onHidden() {
        presenter.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.bind(this)
    }

    override fun onDetachedFromWindow() {
        // Stops the presenter's subscriptions first; a later attach binds again and rebuilds the
        // adapter through showLabels.
        presenter.dispose()
        adapter = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SPAN = 2
    }
}

// Shows an em dash in place of an empty value
internal fun String.orDash() = if (isEmpty()) "—" else this

/**
 * Change rows are coloured by ValueToColorParser.colorForValue in the view holder.
 */
internal val MarketStatisticsLabel.isChange
    get() = this == MarketStatisticsLabel.MARKET_CHANGE ||
        this == MarketStatisticsLabel.MARKET_CHANGE_PCT

/**
 * Profit/loss rows are coloured by ValueToColorParser.profitColorForText in the view holder.
 */
internal val MarketStatisticsLabel.isProfitAndLoss
    get() = this == MarketStatisticsLabel.POSITION_AGGREGATED_PROFIT_AND_LOSS ||
        this == MarketStatisticsLabel.POSITION_INDIVIDUAL_PROFIT_AND_LOSS ||
        this == MarketStatisticsLabel.POSITION_CLOSING_PROFIT_AND_LOSS
