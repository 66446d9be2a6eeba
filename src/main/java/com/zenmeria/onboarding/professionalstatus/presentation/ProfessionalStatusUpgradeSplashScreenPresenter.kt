package com.zenmeria.onboarding.professionalstatus.presentation

import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences
import javax.inject.Inject

/**
 * The offer to apply for professional status; once seen it is marked so, and going on opens the
 * application form when online.
 */
class ProfessionalStatusUpgradeSplashScreenPresenter @Inject constructor(
    private val preferences: ProfessionalStatusPreferences,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val textResProvider: ProfessionalStatusUpgradeTextResProvider
) {
    private var view: ProfessionalStatusUpgradeSplashScreenView? = null

    fun attach(view: ProfessionalStatusUpgradeSplashScreenView) {
        this.view = view
        view.showTitle(textResProvider.getSplashTitleResId())
        preferences.markSplashScreenSeen()
    }

    fun detach() {
        view = null
    }

    fun onApplyClicked(formUrl: String) {
        if (networkConnectionObserver.isConnected()) {
            view?.showForm(formUrl)
        } else {
            view?.showNoConnection()
        }
    }
}
