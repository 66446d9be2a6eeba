/*
 * Display calls that ErrorPresenter makes on ErrorFragment, one for each error state.
 */
package com.ig.android.core.base.error

interface ErrorView {
    fun showErrorMessage(errorMessage: String)
    fun showDealingRestrictedError()
    fun showAccountInactiveError()
    fun showInRegistrationError()
    fun showNoInternetError()
}
