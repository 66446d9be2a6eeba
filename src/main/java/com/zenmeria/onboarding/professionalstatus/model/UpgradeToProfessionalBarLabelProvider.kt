/*
 * Picks the label for the upgrade bar from the application status. A pending application gets its
 * own fixed string, while NONE and REJECTED share a resource chosen by
 * ProfessionalStatusUpgradeTextResProvider. The caller must not pass APPROVED or UNKNOWN.
 */
package com.zenmeria.onboarding.professionalstatus.model

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.IN_PROGRESS
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.NONE
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.REJECTED
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeTextResProvider
import javax.inject.Inject

class UpgradeToProfessionalBarLabelProvider @Inject constructor(
    private val stringResolver: StringResolver,
    private val textProvider: ProfessionalStatusUpgradeTextResProvider
) {

    /**
     * The resource id is chosen first and resolved afterwards, so an unsupported status throws
     * before any string lookup.
     */
    fun getBarLabel(status: ProfessionalStatusUpgradeApplicationStatus): String {
        val stringId = when (status) {
            IN_PROGRESS ->
                R.string.professional_status_upgrade_bar_label_pending
            // Both statuses use the same id, supplied at call time by the text provider.
            NONE,
            REJECTED -> textProvider.getBarLabelResId()
            else -> throw IllegalArgumentException("Status ${status.name} not supported")
        }
        return stringResolver.getString(stringId)
    }
}
