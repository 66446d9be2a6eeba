package com.ig.android.core.dealing.signals

import com.ig.android.core.instruments.data.Direction

/**
 * Passive view driven by FullSignalTabPresenter; each content setter has a matching visibility
 * setter, and refresh is called after a full details render.
 */
interface FullSignalTabView {

    fun setTitle(title: String)

    fun setSummary(summary: String)

    fun setPrice(price: String)

    fun setSubtitle(subtitle: String)

    fun setTimestamp(timestamp: String)

    fun setDescription(description: String)

    fun setDuration(duration: String)

    fun setChange(change: String)

    fun setAnalysis(analysis: String)

    fun setDate(date: String)

    fun setUpdates(updates: List<UpdateMetadata>)

    fun setContentVisible(visible: Boolean)

    fun setActionsVisible(visible: Boolean)

    fun setDetailsVisible(visible: Boolean)

    fun setTradeButtonsVisible(visible: Boolean)

    fun setLoading(loading: Boolean)

    fun setErrorVisible(visible: Boolean)

    /**
     * The presenter passes the price direction on each tick and resets it to SAME 300 ms later.
     */
    fun setArrows(direction: Direction)

    fun setTitleVisible(visible: Boolean)

    fun setSubtitleVisible(visible: Boolean)

    fun setDescriptionVisible(visible: Boolean)

    fun setDateVisible(visible: Boolean)

    fun setChangeVisible(visible: Boolean)

    fun setAnalysisVisible(visible: Boolean)

    fun setUpdatesVisible(visible: Boolean)

    fun refresh()
}
