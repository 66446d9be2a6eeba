/*
 * Callbacks that RefreshingPresenter calls with the result of one session status check.
 */
package com.ig.android.core.app

interface RefreshingView {
    fun onLoggedOut()
    fun onLoggedIn()
}
