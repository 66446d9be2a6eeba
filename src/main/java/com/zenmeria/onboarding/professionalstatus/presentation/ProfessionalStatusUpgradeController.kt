/*
 * Decides what to show when a screen appears. A dialog type other than NO_DISPLAY is shown first
 * and ends the check. Otherwise the cached upgrade response, if there is one, may open the splash
 * screen with its form url.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import com.ig.android.core.base.Decoratable
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusManager
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeEligibility
import com.zenmeria.onboarding.professionalstatus.model.ProfessionalStatusUpgradeDialogDeterminer
import com.zenmeria.onboarding.professionalstatus.model.StatusConfirmationDialogType
import javax.inject.Inject

/**
 * On a newly shown screen: tells of a decided application, or offers the application to an
 * eligible client who has not seen the current offer.
 */
class ProfessionalStatusUpgradeController @Inject constructor(
    private val manager: ProfessionalStatusManager,
    private val preferences: ProfessionalStatusPreferences,
    private val determiner: ProfessionalStatusUpgradeDialogDeterminer
) {
    fun onScreenShown(decoratable: Decoratable) {
        // Any type other than NO_DISPLAY is shown, and the splash is skipped for this screen.
        val dialogType = determiner.determineDialogType()
        if (dialogType != StatusConfirmationDialogType.NO_DISPLAY) {
            ProfessionalStatusUpgradeConfirmDialogFragment.show(decoratable.getFragmentManager(), dialogType)
            return
        }
        // Without a cached response nothing is offered, and no request is made here.
        val response = manager.cachedResponse ?: return
        // All three must hold: eligibility is not NOT_ELIGIBLE, the status is NONE, and
        // hasNewSplashRevision is true. For example, an eligible client whose status is not NONE
        // gets no splash.
        if (response.eligibleForUpgrade != ProfessionalStatusUpgradeEligibility.NOT_ELIGIBLE &&
            response.applicationStatus == ProfessionalStatusUpgradeApplicationStatus.NONE &&
            preferences.hasNewSplashRevision()
        ) {
            val activity = decoratable.getActivity()
            activity.startActivity(ProfessionalStatusUpgradeSplashScreenActivity.getIntent(activity, response.formUrl))
        }
    }
}
