/*
 * Dialog decision; NO_DISPLAY means no confirmation dialog is shown.
 */
package com.zenmeria.onboarding.professionalstatus.model

enum class StatusConfirmationDialogType {
    APPROVED_DIALOG_TYPE,
    REJECTED_DIALOG_TYPE,
    NO_DISPLAY
}
