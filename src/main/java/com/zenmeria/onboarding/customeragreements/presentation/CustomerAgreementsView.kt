/*
 * The screen the presenter drives: it shows the title, agreement list and submit state, reports
 * loading, errors and lost connection, and opens item links. It ends the flow by closing when no
 * item is required, and cancels otherwise.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData

interface CustomerAgreementsView {

    fun setSubmitEnabled(enabled: Boolean)

    fun openLink(link: String)

    fun showTitle(title: String)

    fun showAgreements(customerAgreementsData: CustomerAgreementsData)

    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun showLoadError()

    fun close()

    fun cancel()

    fun showSendSuccess()

    fun showError(message: String)

    fun showNoConnection()

    fun showSelectAllHint()
}
