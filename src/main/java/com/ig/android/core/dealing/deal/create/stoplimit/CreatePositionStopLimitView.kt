package com.ig.android.core.dealing.deal.create.stoplimit

import com.ig.android.core.dealing.data.StopType

/**
 * View of create position stop / limit.
 */
interface CreatePositionStopLimitView {
    /**
     * Sets stop value in [stopValue].
     * @param stopValue value of the stop.
     * @param editable flag indicating whether the stop value should be editable.
     */
    fun setStopValue(stopValue: String, editable: Boolean)

    /**
     * Sets limit value in [limitValue].
     * @param limitValue value of the limit.
     * @param editable flag indicating whether the limit value should be editable.
     */
    fun setLimitValue(limitValue: String, editable: Boolean)

    /**
     * Sets [editable] flag to control whether the limit should be editable.
     */
    fun setLimitEditable(editable: Boolean)

    /**
     * Sets [visible] flag indicating whether the warning limit will apply to whole position should be shown or hidden.
     */
    fun setLimitWillApplyToWholePositionWarningVisibility(visible: Boolean)

    /**
     * Sets [editable] flag to control whether the stop should be editable.
     */
    fun setStopEditable(editable: Boolean)

    /**
     * Sets [visible] flag indicating whether the warning stop will apply to whole position should be shown or hidden.
     */
    fun setStopWillApplyToWholePositionWarningVisibility(visible: Boolean)

    /**
     * Sets [stopType] indicating which stop input should be prefilled with.
     */
    fun setStopType(stopType: StopType)

    /**
     * Sets incremental [step] to be put in to the trailing step input.
     */
    fun setTrailingIncrement(step: String)
}
