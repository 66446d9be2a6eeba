/*
 * Presenter for the requirement form, with the same load-and-send flow as the quiz form but no
 * quiz state. attach loads the page, the page's load event starts the device data send, and
 * completion or cancellation ends the screen through the view.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation

import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener
import com.zenmeria.onboarding.pendingrequirements.generic.di.GenericPendingRequirementScope
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.DeviceFormDataSender
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Feeds a requirement's form the session and device data once loaded; a completed form fulfils
 * the requirement.
 */
@GenericPendingRequirementScope
class GenericPendingRequirementFormPresenter @Inject constructor(
    private val sender: DeviceFormDataSender<AppDeviceData>,
    private val listener: PendingRequirementFulfillListener
) : GenericPendingRequirementEventListener {

    private var view: GenericPendingRequirementFormView? = null
    /**
     * Starts out disposed, so detach and onAppLoaded can dispose it before any send exists.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: GenericPendingRequirementFormView, url: String) {
        this.view = view
        view.loadUrl(url)
    }

    fun detach() {
        view = null
        disposable.dispose()
    }

    override fun onAppLoaded() {
        // A second load event cancels the first send before it starts a new one.
        disposable.dispose()
        disposable = sender.send().subscribe({}, { view?.showError() })
    }

    override fun onFormCompleted(formData: String?) {
        // Fulfilment is reported first, then complete refreshes the session. Cancelling reports
        // nothing.
        listener.onRequirementFulfilled()
        view?.complete()
    }

    override fun onFormCancelled() {
        view?.close()
    }
}
