package com.ig.android.core.session.refresh

/**
 * Authentication refresher presenter
 */
interface SessionRefresherPresenter {
    /**
     * Closes the authentication refresher view at presentation layer
     */
    fun dismiss()

    /**
     * Initializes given authentication refresher view
     */
    fun attachView(view: SessionRefresherView)
}
