/*
 * Calls the application form presenter makes on its fragment.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

interface ProfessionalStatusUpgradeFormView {
    fun loadUrl(url: String)
    fun showError()
    fun close()
    fun finishFlow()
}
