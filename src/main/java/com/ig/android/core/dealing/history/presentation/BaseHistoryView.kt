package com.ig.android.core.dealing.history.presentation

/**
 * Progress, error and detail calls shared by the history results screens.
 */
interface BaseHistoryView {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun showTransactionDetail(title: String, details: List<Pair<String, String>>)
}
