/*
 * The contract the phone presenter drives: it reads text and click streams from the view and calls
 * back for errors, the button, the disclaimer and form updates.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.phone

import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import io.reactivex.Observable

interface PhoneView {

    fun setSubmitEnabled(enabled: Boolean)

    fun clearInputError()

    fun runFormCommand(command: (DemoFormInput) -> Unit)

    fun showPhoneError(error: String)

    fun phoneInputChanges(): Observable<String>

    fun showTermsDisclaimer(message: String)

    fun submitClicks(): Observable<Unit>

}
