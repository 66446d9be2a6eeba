/*
 * Defines what the presenter drives: a single stream of user events going in, and calls for field
 * errors, submit enablement, loading, errors and result screens coming out.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import io.reactivex.Observable

interface AddUsBankDetailsView {

    /**
     * The presenter subscribes to this once per attach and splits it by event type.
     */
    fun viewEvents(): Observable<ViewEvent>

    fun showAccountNumberError(message: String)
    fun showAccountNumberEmpty()

    fun showRoutingNumberError(message: String)
    fun showRoutingNumberEmpty()

    fun setSubmitEnabled(enabled: Boolean)
    fun showValidationErrors()

    fun showPersonalDetails(personDetails: PersonalDetails)

    fun showLoading()
    fun hideLoading()

    fun showError(message: ErrorMessage)

    fun showVerificationPassed()
    fun showManualVerificationRequired()
    fun showVerifyBank(details: BankDetails)
    fun resetSubmitState()
    fun close()
}
