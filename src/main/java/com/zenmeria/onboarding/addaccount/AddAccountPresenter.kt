/*
 * A single instance per add-account component, so it survives fragment re-creation. attach stores
 * the view and activity and loads the form. When the form reports loaded, device data is sent, and
 * a failed send shows an error. On completion it reads a session token to log in to the new
 * account; otherwise it closes.
 */
package com.zenmeria.onboarding.addaccount

import androidx.fragment.app.FragmentActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.OnboardingParsedDeeplinkProvider
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.DeviceFormDataSender
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Feeds the add-account form the session and device data once loaded. A completed form hands
 * back the new account's session token, with which the client is logged in to it.
 */
@AddAccountScope
class AddAccountPresenter @Inject constructor(
    private val sender: DeviceFormDataSender<AppDeviceData>,
    private val objectMapper: ObjectMapper,
    private val navigator: OnboardingNavigator,
    private val deeplinkProvider: OnboardingParsedDeeplinkProvider
) : AddAccountEventListener {

    private var view: AddAccountView? = null
    private var activity: FragmentActivity? = null
    /**
     * Starts already disposed, so the first dispose in onAppLoaded or detach has nothing to
     * cancel.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: AddAccountView, activity: FragmentActivity, url: String) {
        this.view = view
        this.activity = activity
        view.loadUrl(url)
    }

    fun detach() {
        view = null
        activity = null
        disposable.dispose()
    }

    override fun onAppLoaded() {
        // Cancels any earlier send, so a second load event never leaves two sends running.
        disposable.dispose()
        disposable = sender.send().subscribe({}, { view?.showError() })
    }

    override fun onFormCompleted(formData: String?) {
        // If formData is {"cstToken":"abc"}, the token is "abc". A missing field gives a missing
        // node, whose asText is empty. Text that is not JSON makes readTree throw, and runCatching
        // turns that into null. Empty and null both lead to close.
        val cstToken = formData?.let { runCatching { objectMapper.readTree(it).path("cstToken").asText() }.getOrNull() }
        val activity = activity
        // After detach the activity is null, so the dialog is skipped and close goes to a null
        // view.
        if (!cstToken.isNullOrEmpty() && activity != null) {
            navigator.showDialog(activity, cstToken, deeplinkProvider.deeplinkUrl)
        } else {
            view?.close()
        }
    }

    override fun onFormCancelled() {
        view?.close()
    }
}
