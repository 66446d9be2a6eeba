package com.ig.android.core.dealing.history.presentation

/**
 * A history results presenter loads the history that the selection screen asked for.
 */
interface BaseHistoryPresenter<V : BaseHistoryView> {
    fun attach(view: V, historyRequestData: HistoryRequestData)
    fun detach()
}
