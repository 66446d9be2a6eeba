/*
 * Contract the presenter drives: user input streams flow out, and display commands come back in.
 */
package com.zenmeria.onboarding.submiturn.presentation

import io.reactivex.Observable

interface SubmitUrnView {

    fun showSubmitError()

    fun showNoInternetError()

    fun showSubmitSuccess()

    fun inputChanges(): Observable<String>

    fun showInvalidLength()

    fun showProgress(loading: Boolean)

    fun submitClicks(): Observable<Unit>

    fun setSubmitEnabled(enabled: Boolean)

}
