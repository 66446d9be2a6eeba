/*
 * Resolves the title and message strings for a confirmation dialog from its type. Only
 * APPROVED_DIALOG_TYPE and REJECTED_DIALOG_TYPE are supported, so callers must filter out
 * NO_DISPLAY from the determiner before calling either method.
 */
package com.zenmeria.onboarding.professionalstatus.model

import androidx.annotation.StringRes
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import javax.inject.Inject

class ProfessionalStatusUpgradeDialogResourcesProvider @Inject constructor(
    private val stringResolver: StringResolver,
    private val contactDetailsProvider: ContactDetailsProvider
) {

    /**
     * The approved message is a plain string. The rejected message is formatted with the primary
     * support phone number, so the resource must contain a format placeholder.
     */
    fun getStatusMessage(dialogType: StatusConfirmationDialogType): String =
        when (dialogType) {
            StatusConfirmationDialogType.APPROVED_DIALOG_TYPE ->
                getString(R.string.dialog_approved_status_message)
            StatusConfirmationDialogType.REJECTED_DIALOG_TYPE ->
                getStringWithContactDetails(R.string.dialog_rejected_status_message)
            else -> throw IllegalArgumentException("Incorrect dialogType: $dialogType")
        }

    /**
     * Chooses the resource id first and resolves it once; NO_DISPLAY throws before any lookup.
     */
    fun getStatusTitle(dialogType: StatusConfirmationDialogType): String =
        getString(
            when (dialogType) {
                StatusConfirmationDialogType.APPROVED_DIALOG_TYPE -> R.string.dialog_approved_status_title
                StatusConfirmationDialogType.REJECTED_DIALOG_TYPE -> R.string.dialog_rejected_status_title
                else -> throw IllegalArgumentException("Incorrect dialogType: $dialogType")
            }
        )

    private fun getString(@StringRes resId: Int): String = stringResolver.getString(resId)

    /**
     * The phone number is fetched at each call rather than cached.
     */
    private fun getStringWithContactDetails(@StringRes resId: Int): String =
        stringResolver.getFormattedString(resId, contactDetailsProvider.getPrimarySupportPhoneNumber())

}
