/*
 * Lets the presenter load the form, show an error and close the screen.
 */
package com.zenmeria.onboarding.addaccount

interface AddAccountView {
    fun loadUrl(url: String)
    fun showError()
    fun close()
}
