package com.zenmeria.onboarding.professionalstatus.presentation

import com.ig.android.core.base.Decoratable
import com.zenmeria.onboarding.R
import javax.inject.Inject

/**
 * Puts the upgrade bar under the restriction bar of the screens that have one, and lets the
 * controller speak when a screen is first shown.
 */
class ProfessionalStatusUpgradeDecorator @Inject constructor(
    private val controller: ProfessionalStatusUpgradeController
) : (Decoratable) -> Unit {

    override fun invoke(decoratable: Decoratable) {
        if (decoratable.hasSavedInstanceState()) return
        if (decoratable.hasView(R.id.restrictionBarContainer)) {
            decoratable.getFragmentManager().beginTransaction()
                .add(R.id.restrictionBarContainer, ProfessionalUpgradeStatusBarFragment(), ProfessionalUpgradeStatusBarFragment.TAG)
                .commit()
        }
        if (decoratable is Decoratable.ActivityDecoratable) {
            controller.onScreenShown(decoratable)
        }
    }
}
