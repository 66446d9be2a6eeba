/*
 * Lists the upload states of a document, each paired with a label string resource and a theme
 * attribute for its text colour.
 */
package com.zenmeria.onboarding.dynamickyc.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import com.zenmeria.onboarding.R

enum class UploadStatus(@StringRes val textId: Int, @AttrRes val colorAttr: Int) {
    NOT_UPLOADED(R.string.dkyc_upload, android.R.attr.textColorSecondary),
    UNDER_REVIEW(R.string.upload_status_under_review, android.R.attr.textColorSecondary),
    APPROVED(R.string.upload_status_approved, R.attr.neutralColor),
    REJECTED(R.string.upload_status_rejected, R.attr.colorError);

    /**
     * Ranks states from APPROVED at 0 to NOT_UPLOADED at 3. The when has no else branch, so any
     * new constant needs its own branch here.
     */
    fun toPriorityNumber() =
        when(this) {
            APPROVED -> 0
            UNDER_REVIEW -> 1
            REJECTED -> 2
            NOT_UPLOADED -> 3
        }
}
