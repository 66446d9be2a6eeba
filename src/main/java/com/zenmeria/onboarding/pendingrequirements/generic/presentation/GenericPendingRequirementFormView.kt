/*
 * Calls the form presenter makes on the requirement's web page fragment.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation

interface GenericPendingRequirementFormView {
    fun loadUrl(url: String)
    fun showError()
    fun complete()
    fun close()
}
