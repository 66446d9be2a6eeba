/*
 * Screen operations CreateAccountPresenter calls to open URLs, show loading, errors and steps, and
 * close.
 */
package com.zenmeria.onboarding.createaccount.presentation

interface CreateAccountView {
    fun openUrl(url: String)
    fun showLoadingIndicator()
    fun showUpgradeStep()
    fun showCreateStep()
    fun finish()
    fun showContactDetailsInfo(info: String)
    fun showLoadingView()
    fun hideLoading()
    fun showUpgradeClosed()
    fun showError()
}
