/*
 * Drives the web-based account form screen: attach stores the view and loads the form URL, and
 * form callbacks arriving through ApplicationFormEventListener become view commands. Each time the
 * form reports it has loaded, device data is sent through DeviceFormDataSender, and a failed send
 * shows an error. detach drops the view and disposes any pending send, so callbacks after detach
 * reach no view.
 */
package com.zenmeria.onboarding.createaccount.presentation

import com.ig.android.core.commons.RxUtils
import com.zenmeria.onboarding.OnboardingParsedDeeplinkProvider
import com.zenmeria.onboarding.createaccount.di.CreateAccountScope
import com.zenmeria.onboarding.createaccount.model.ApplicationFormEventListener
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.DeviceFormDataSender
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

@CreateAccountScope
class CreateAccountFormPresenter @Inject constructor(
    private val applicationFormDataSender: DeviceFormDataSender<AppDeviceData>,
    private val parsedDeeplinkProvider: OnboardingParsedDeeplinkProvider) : ApplicationFormEventListener {

    private var view: CreateAccountFormView? = null
    /**
     * Starts already disposed, so the first dispose in onAppLoaded or detach has nothing to
     * cancel.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: CreateAccountFormView, url: String) {
        this.view = view
        view.loadUrl(url)
    }

    override fun onAppLoaded() {
        // Disposes the previous subscription before starting a new one, so only one send runs.
        disposable.dispose()
        disposable = applicationFormDataSender.send()
                .subscribe(NoOpAction, Consumer { view?.showError() })
    }

    override fun onFormCompleted(formData: String?) {
        view?.finish()
    }

    fun detach() {
        view = null
        disposable = RxUtils.disposeSafely(disposable)
    }

    override fun onFundAccount(cst: String) {
        // Unlike onExplorePlatform, which passes the provider's deeplinkUrl, this passes its
        // deeplinkTarget.
        view?.sendCstData(cst, parsedDeeplinkProvider.deeplinkTarget)
    }

    override fun onPasswordReminder() {
        view?.showLoader()
    }

    override fun onExplorePlatform(cst: String) {
        view?.sendCstData(cst, parsedDeeplinkProvider.deeplinkUrl)
    }

    override fun onSessionChange() {
        view?.showLoader()
    }

    fun closeForm() {
        view?.finish()
    }

    /**
     * A successful send needs no handling; only the error path reaches the view.
     */
    private object NoOpAction : Action {
        override fun run() {
            // NO_OP
        }
    }
}
