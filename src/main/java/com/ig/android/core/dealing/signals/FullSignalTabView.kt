/*
 * Declares every call the presenter makes on the screen. Value setters take text that is already
 * formatted. Each optional section has its own visibility toggle, which the presenter calls after
 * setting the value, or calls alone with false when the value is missing.
 */
package com.ig.android.core.dealing.signals

import com.ig.android.core.instruments.data.Direction

/**
 * Passive view driven by FullSignalTabPresenter; showFullSignalStats is called after a full
 * details render.
 */
interface FullSignalTabView {

    fun loadChartImage(url: String)

    fun setSource(source: String)

    fun setPrice(price: String)

    fun setResistanceLevel(resistanceLevel: String)

    fun setPublishedTime(publishedTime: String)

    fun setSupportLevel(supportLevel: String)

    fun setDuration(duration: String)

    fun setConfidence(confidence: String)

    fun setAnalysis(analysis: String)

    fun setUpdatedTime(updatedTime: String)

    /**
     * Receives updates in the reverse of the order the details hold them.
     */
    fun setUpdates(updates: List<UpdateMetadata>)

    fun setContentVisible(visible: Boolean)

    fun setChartProgressVisible(visible: Boolean)

    fun setChartImageVisible(visible: Boolean)

    fun setChartErrorVisible(visible: Boolean)

    fun setLoading(loading: Boolean)

    fun setErrorVisible(visible: Boolean)

    /**
     * Receives the tick's direction first, then SAME once no tick has arrived for 300 ms.
     */
    fun setPriceDirection(direction: Direction)

    fun setChartContainerVisible(visible: Boolean)

    fun setResistanceLevelVisible(visible: Boolean)

    fun setSupportLevelVisible(visible: Boolean)

    fun setUpdatedTimeVisible(visible: Boolean)

    fun setConfidenceVisible(visible: Boolean)

    fun setAnalysisVisible(visible: Boolean)

    fun setUpdatesVisible(visible: Boolean)

    fun showFullSignalStats()
}
