/*
 * Decides whether a status-change confirmation dialog should appear by comparing the stored new
 * upgrade status with the last status already seen. Each call also overwrites the last-seen
 * status, so a given transition produces a dialog at most once. The result feeds
 * ProfessionalStatusUpgradeDialogResourcesProvider, which accepts only the two dialog types and
 * not NO_DISPLAY.
 */
package com.zenmeria.onboarding.professionalstatus.model

import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.APPROVED
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.IN_PROGRESS
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.NONE
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus.REJECTED
import javax.inject.Inject

class ProfessionalStatusUpgradeDialogDeterminer @Inject constructor(
    private val preferences: ProfessionalStatusPreferences
) {

    /**
     * The write happens before any result is known, even for NO_DISPLAY. Example: last IN_PROGRESS
     * and new APPROVED gives APPROVED_DIALOG_TYPE, and an immediate second call then sees last
     * APPROVED and returns NO_DISPLAY.
     */
    fun determineDialogType(): StatusConfirmationDialogType {
        val currentStatus = preferences.newUpgradeStatus
        val lastStatus = preferences.lastUpgradeStatus
        // The current status becomes the last seen one before the comparison
        preferences.lastUpgradeStatus = currentStatus

        return resolveDialogType(currentStatus, lastStatus)
    }

    private fun resolveDialogType(
        newStatus: ProfessionalStatusUpgradeApplicationStatus,
        lastStatus: ProfessionalStatusUpgradeApplicationStatus
    ): StatusConfirmationDialogType {
        when (newStatus) {

            // A repeat APPROVED, or a move from UNKNOWN to APPROVED, falls through to NO_DISPLAY.
            APPROVED -> when (lastStatus) {

                IN_PROGRESS,
                REJECTED,
                NONE -> return StatusConfirmationDialogType.APPROVED_DIALOG_TYPE

                else -> {
                }
            }

            // REJECTED after REJECTED, APPROVED or UNKNOWN shows nothing; REJECTED after
            // IN_PROGRESS or NONE shows the rejected dialog.
            REJECTED -> when (lastStatus) {

                IN_PROGRESS,
                NONE -> return StatusConfirmationDialogType.REJECTED_DIALOG_TYPE

                else -> {
                }
            }

            else -> {
            }
        }

        // Also covers every new status other than APPROVED and REJECTED.
        return StatusConfirmationDialogType.NO_DISPLAY
    }
}
