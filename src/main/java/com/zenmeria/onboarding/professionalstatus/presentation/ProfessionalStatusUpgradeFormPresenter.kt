/*
 * Presenter for the application form. Unlike the requirement presenters it reports no fulfilment:
 * a completed form and a finished flow both end with finishFlow, and cancelling only closes.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusUpgradeScope
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.DeviceFormDataSender
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Feeds the professional status application form the session and device data once loaded; the
 * form ends cancelled or with the application sent.
 */
@ProfessionalStatusUpgradeScope
class ProfessionalStatusUpgradeFormPresenter @Inject constructor(
    private val sender: DeviceFormDataSender<AppDeviceData>
) : ProfessionalStatusUpgradeEventListener {

    private var view: ProfessionalStatusUpgradeFormView? = null
    /**
     * Starts out disposed, so detach and onAppLoaded can dispose it before any send.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: ProfessionalStatusUpgradeFormView, url: String) {
        this.view = view
        view.loadUrl(url)
    }

    fun detach() {
        view = null
        disposable.dispose()
    }

    override fun onAppLoaded() {
        // Disposing first leaves only one send in flight when the page loads more than once.
        disposable.dispose()
        disposable = sender.send().subscribe({}, { view?.showError() })
    }

    override fun onFormCompleted(formData: String?) {
        // formData is ignored; completion ends the same way as onFlowFinished.
        view?.finishFlow()
    }

    override fun onFormCancelled() {
        view?.close()
    }

    override fun onFlowFinished() {
        view?.finishFlow()
    }
}
