/*
 * Presents the account-opening screen: attach can track the screen, then subscribes to the account
 * URL from AccountOpeningUrlInteractor and opens each URL it emits, showing progress and errors
 * along the way. The accountCreated flag decides which step onContinue shows. Back presses first
 * let an embedded page go back, otherwise they finish the screen, and closing or dismissing
 * records a form cancellation. detach clears the subscriptions and drops the view.
 */
package com.zenmeria.onboarding.createaccount.presentation

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.onboarding.createaccount.action.AccountOpeningUrlInteractor
import com.zenmeria.onboarding.createaccount.gateway.AccountUrl
import com.zenmeria.onboarding.tracking.OnboardingTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class CreateAccountPresenter @Inject constructor(
        private val mode: Mode,
        private val interactor: AccountOpeningUrlInteractor,
        private val tracker: OnboardingTracker,
        private val contactDetailsProvider: ContactDetailsProvider) {

    private var view: CreateAccountView? = null
    private val disposables = CompositeDisposable()
    /**
     * Set once a simple create-form URL arrives and never reset here, so onContinue shows the
     * upgrade step from then on.
     */
    private var accountCreated = false

    fun attach(view: CreateAccountView, registrationSource: RegistrationSource?, screenTracked: Boolean) {
        this.view = view
        if (screenTracked) {
            // registrationSource must be non-null whenever screenTracked is true, or !! throws.
            tracker.registerLiveOpened(registrationSource!!)
        }

        interactor.observeAccountUrl()
                .subscribeWith(RequestObserver.builder<AccountUrl>()
                        .onLoading(Consumer { showProgress(it) })
                        .onError(ShowErrorConsumer(view))
                        .onData(Consumer<AccountUrl> {
                            // Example: a Create URL with isSimpleForm true sets accountCreated,
                            // while a non-simple Create or any other AccountUrl leaves it
                            // unchanged; the URL opens either way.
                            if (it is AccountUrl.Create && it.isSimpleForm) accountCreated = true
                            view.openUrl(it.url)
                        })
                        .build())
                .addTo(disposables)
    }

    fun onBackPressed(handler: FragmentBackButtonNavigationHandler?) {
        // The screen is finished and the cancellation tracked only when there is no handler or it
        // cannot go back.
        if (handler != null && handler.canGoBack()) {
            handler.goBack()
        } else {
            dismissAndTrack()
        }
    }

    fun onContinue() {
        if (accountCreated) view?.showUpgradeStep() else view?.showCreateStep()
    }

    fun showContactDetails() {
        view?.showContactDetailsInfo(contactDetailsProvider.getPrimarySupportPhoneNumber())
    }

    fun onCloseRequested() {
        // In UPGRADE mode the view is told the upgrade was closed instead of finishing; RESUME and
        // CREATE both finish.
        if (mode === Mode.UPGRADE) {
            view?.showUpgradeClosed()
        } else {
            view?.finish()
        }

        tracker.applicationFormCancelled()
    }

    private fun showProgress(progress: Boolean) {
        view?.let {
            // While loading, the indicator and the loading view both show; when loading ends both are
            // hidden.
            if (progress) {
                it.showLoadingIndicator()
                it.showLoadingView()
            } else {
                it.hideLoading()
            }
        }
    }

    private fun dismissAndTrack() {
        view?.finish()
        tracker.applicationFormCancelled()
    }

    fun detach() {
        // clear disposes the current subscriptions but keeps the composite usable, so a later
        // attach can add new ones.
        disposables.clear()
        this.view = null
    }

    private class ShowErrorConsumer(private val view: CreateAccountView) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            view.showError()
        }
    }
}
