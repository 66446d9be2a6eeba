/*
 * Contract between the email presenter and its screen: two input streams, text changes and next
 * clicks, plus the calls the presenter uses to show errors, the disclaimer and button state and to
 * update the form input.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email

import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import io.reactivex.Observable

interface EmailView {
    fun emailChanges(): Observable<String>
    fun showError(error: String)
    fun hideError()
    fun setNextEnabled(enabled: Boolean)
    fun nextClicks(): Observable<Unit>
    fun applyToInput(command: DemoFormInput.() -> Unit)
    fun showDisclaimer(disclaimer: String)
}
