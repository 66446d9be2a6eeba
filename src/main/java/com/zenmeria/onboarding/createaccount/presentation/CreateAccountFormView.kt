/*
 * Commands CreateAccountFormPresenter sends to the screen hosting the account form.
 */
package com.zenmeria.onboarding.createaccount.presentation

interface CreateAccountFormView {
    fun showLoader()
    fun loadUrl(url: String)
    fun sendCstData(cst: String, deeplinkTarget: String)
    fun finish()
    fun showError()
}
