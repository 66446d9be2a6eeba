package com.ig.android.core.session.refresh

/**
 * Empty implementation for authentication refresher presenter
 */
object EmptySessionRefresherPresenter : SessionRefresherPresenter {
    /**
     * Neither method does anything, so it can stand in where no refresher is needed.
     */
    override fun dismiss() {
        // Do nothing
    }

    override fun attachView(view: SessionRefresherView) {
        // Do nothing
    }
}
