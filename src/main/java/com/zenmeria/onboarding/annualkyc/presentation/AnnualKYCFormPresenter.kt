/*
 * Runs the annual KYC web form. attach stores the view and loads the form's address. When the page
 * reports it has loaded, the account data goes out through the sender, and a failed send shows an
 * error. Completion and cancellation are passed back to the view.
 */
package com.zenmeria.onboarding.annualkyc.presentation

import com.zenmeria.onboarding.annualkyc.di.AnnualKycScope
import com.zenmeria.onboarding.web.AccountFormDataSender
import com.zenmeria.onboarding.web.AppDeviceData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Feeds the annual KYC form the account's tokens and the device data once loaded.
 */
@AnnualKycScope
class AnnualKYCFormPresenter @Inject constructor(
    private val sender: AccountFormDataSender<AppDeviceData>
) : AnnualKYCEventListener {

    private var view: AnnualKycFormView? = null
    /**
     * Starts out already disposed, so detach or a first onAppLoaded can dispose it without a null
     * check.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: AnnualKycFormView, url: String) {
        this.view = view
        view.loadUrl(url)
    }

    fun detach() {
        view = null
        disposable.dispose()
    }

    override fun onAppLoaded() {
        // A repeated load event disposes the previous send before it starts another one.
        disposable.dispose()
        disposable = sender.send().subscribe({}, { view?.showError() })
    }

    override fun onFormCompleted(formData: String?) {
        view?.complete()
    }

    override fun onFormCancelled() {
        view?.close()
    }
}
