/*
 * Lists the callbacks PositionsPresenter uses to render the positions, loading, empty, error and
 * aggregation states, plus the stream through which the view reports the aggregation mode the user
 * selects.
 */
package com.ig.android.core.dealing.positions.presentation

import com.ig.android.core.dealing.positions.data.models.PositionListItem
import io.reactivex.Observable

interface PositionsView {

    fun showEmptyPositions()

    fun hideError()

    fun showLoadError()

    fun aggregationModeChanges(): Observable<AggregationModeModel>

    fun showAggregationModes(aggregationModes: List<AggregationModeModel>, selectedIndex: Int)

    fun hideAggregationModes()

    fun setListVisible(visible: Boolean)

    fun showPositions(positions: List<PositionListItem>, compact: Boolean)

    fun setProgressVisible(visible: Boolean)
}
