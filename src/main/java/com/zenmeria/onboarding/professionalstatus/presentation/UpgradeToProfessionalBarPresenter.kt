/*
 * Shows or updates an upgrade-to-professional bar from the interactor's response stream. attach
 * stores the view and subscribes, and each response that passes the eligibility check saves its
 * form URL and renders a label and state. A load error calls onLoadFailed instead. detach ends the
 * subscription and drops the view. refresh only asks the interactor to refresh, so any new data
 * reaches the view through the subscription made in attach.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusInteractor
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeEligibility
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeResponse
import com.zenmeria.onboarding.professionalstatus.model.UpgradeToProfessionalBarLabelProvider

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import javax.inject.Inject

class UpgradeToProfessionalBarPresenter @Inject constructor(
    private val interactor: ProfessionalStatusInteractor,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val upgradeToProfessionalBarLabelProvider: UpgradeToProfessionalBarLabelProvider
) {

    private var view: UpgradeBarView? = null

    private lateinit var formUrl: String

    /**
     * Starts out already disposed, so detach before any attach can call dispose without a null or
     * initialised check.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: UpgradeBarView) {
        this.view = view

        loadUpgradeStatus()
    }

    private fun loadUpgradeStatus() {
        disposable = interactor.observe().subscribeWith(
            RequestObserver.builder<ProfessionalStatusUpgradeResponse>()
                .onData(Consumer { response ->
                    if (shouldShowUpgradeBar(response)) {
                        // formUrl is lateinit and is set only here, so openUpgradeForm must only
                        // be reached after a response has shown the bar, or reading it throws.
                        formUrl = response.formUrl

                        renderStatus(response.applicationStatus)
                    }
                })
                .onError(Consumer { view?.onLoadFailed() })
                .build()
        )
    }

    fun detach() {
        disposable.dispose()

        view = null
    }

    fun openUpgradeForm() {
        if (networkConnectionObserver.isConnected()) {
            // The view is nullable, so after detach both branches do nothing.
            view?.openForm(formUrl)
        } else {
            view?.showNoConnection()
        }
    }

    fun refresh() {
        interactor.refresh()
    }

    // The bar is shown to eligible users whose application is in progress, rejected or not yet started
    private fun shouldShowUpgradeBar(response: ProfessionalStatusUpgradeResponse): Boolean {
        // NOT_ELIGIBLE returns false whatever the status. Any status outside the three listed also
        // returns false, and then no render happens at all, so the view is left as it was rather
        // than hidden.
        if (response.eligibleForUpgrade == ProfessionalStatusUpgradeEligibility.NOT_ELIGIBLE) {
            return false
        }

        return when (response.applicationStatus) {
            ProfessionalStatusUpgradeApplicationStatus.IN_PROGRESS,
            ProfessionalStatusUpgradeApplicationStatus.REJECTED,
            ProfessionalStatusUpgradeApplicationStatus.NONE -> true
            else -> false
        }
    }

    private fun renderStatus(status: ProfessionalStatusUpgradeApplicationStatus) {
        view?.let {
            // Only IN_PROGRESS switches on the in-progress state, and nothing here turns it off
            // for REJECTED or NONE. Every shown status still gets its label from the provider
            // before show.
            if (status == ProfessionalStatusUpgradeApplicationStatus.IN_PROGRESS) {
                it.showInProgressState()
            }

            it.setLabel(upgradeToProfessionalBarLabelProvider.getBarLabel(status))
            it.show()
        }
    }
}
